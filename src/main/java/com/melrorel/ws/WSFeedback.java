/*
 * Sends user feedback or a content report to "add_feedback" and passes the server's success flag
 * and message back through WSFeedbackResponse. Two constructors take written feedback, with or
 * without a dream id; two build a report text from a review, tip, photo or video object, the
 * second also carrying a reason, reason text, content type and email. Every constructor fills the
 * fields and then calls setData, which builds the body: multipart with a JPEG when a photo is set,
 * a plain form otherwise. setData casts the context to MainActivity, so the context passed in must
 * be one.
 */
package com.melrorel.ws;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.melrorel.activity.MainActivity;
import com.melrorel.config.Config;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.entities.realm.PhotoRealmModel;
import com.melrorel.entities.realm.TipRealmModel;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.ReportFragment;
import com.melrorel.utils.TBSession;

import java.io.ByteArrayOutputStream;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WSFeedback extends WSBaseNew {
    /**
     * The single result callback; when null, replies and errors are ignored.
     */
    WSFeedbackResponse l = null;

    private String title = null;
    private String message = null;
    private String kind = null;
    /**
     * -1 means no reason; only values above 0 are sent.
     */
    private int reason = -1;
    private String reasonText = null;
    private String contentType = null;
    private String objectId = null;

    private String sessionid = null;
    private Bitmap photo = null;
    private String mail = null;
    private String mBandwidth = null;


    /**
     * 0 means no dream; a non-zero id renames the "kind" field to "dream_kind" and is also sent as
     * "object_id".
     */
    private int dreamId;

    /**
     * Plain feedback leaves contentType, dreamId and reason at their defaults, so the body carries
     * no content_type, object_id or reason; FragmentHelper.analytic is called with kind before the
     * body is built.
     */
    public WSFeedback(Context context, WSFeedbackResponse feedbackResponse, String title, String message, String kind, String sessionid, Bitmap photo, String mail, String mBandwidth){
        super(context, "add_feedback", getCompainAndGroup());
        FragmentHelper.analytic(context, "feedback.sent", "feedback.page", kind);
        this.l = feedbackResponse;
        this.title = title;
        this.message = message;
        this.kind = kind;
        this.sessionid = sessionid;
        this.mail = mail;
        this.photo = photo;
        this.mBandwidth = mBandwidth;
        setData();
    }

    /**
     * Like the plain constructor but contentType is fixed to "dream"; with dreamId 0 it still
     * sends content_type "dream" while keeping the field name "kind".
     */
    public WSFeedback(Context context, WSFeedbackResponse feedbackResponse, String title, String message, String kind, String sessionid, Bitmap photo, String mail, int dreamId, String mBandwidth){
        super(context, "add_feedback", getCompainAndGroup());
        FragmentHelper.analytic(context, "feedback.sent", "feedback.page", kind);
        this.l = feedbackResponse;
        this.title = title;
        this.message = message;
        this.kind = kind;
        this.sessionid = sessionid;
        this.contentType  = "dream";
        this.dreamId = dreamId;

        this.mail = mail;
        this.photo = photo;
        this.mBandwidth = mBandwidth;
        setData();
    }

    // Report of objectionable content without a reason
    public WSFeedback(Context context, WSFeedbackResponse feedbackResponse,String userAgent ,Object object){
        super(context, "add_feedback", getCompainAndGroup());
        this.l = feedbackResponse;

        // An unknown object type leaves contentText empty and, below, objectType empty; in this
        // constructor both photo model types are labelled PHOTO whatever their media type.
        String contentText = "";
        String reportTitle = "REPORT OBJECTIONABLE CONTENT";
        String objectType = "PHOTO";
        if (object instanceof ActivitiesRealmModel){
            ActivitiesRealmModel review = (ActivitiesRealmModel)object;
            contentText = review.getComment() + " Created by: "+review.getAuthor();
            objectType = "REVIEW";
        }else if (object instanceof TipRealmModel){
            TipRealmModel tip = (TipRealmModel)object;
            contentText = tip.getNote();
            objectType = "TIP";
        } else  if (object instanceof PhotoOrVideoRealmModel) {
            PhotoOrVideoRealmModel type = (PhotoOrVideoRealmModel) object;
            contentText = "Author:"+type.getAuthor_name() + " " + type.getCaption() + " PhotoID:" + type.getId();
        } else if (object instanceof PhotoRealmModel) {
            PhotoRealmModel type = (PhotoRealmModel) object;
            contentText = "Author:"+type.getAuthor_name() + " " + type.getCaption() + " PhotoID:" + type.getId();
        } else {
            objectType = "";
        }

        FragmentHelper.analytic(context, "feedback.sent", "feedback.page", objectType);
        // A null username is shown in the report as USER NOT REGISTERED.
        String mailTBSess = TBSession.getInstance(context).getUsername();

        String currentTime = new Date().toGMTString();
        String mamailTBSess = "";
        if (mailTBSess==null) mamailTBSess = "USER NOT REGISTERED";
        else mamailTBSess = mailTBSess;


        // The report is six lines joined by " \n": the caller's userAgent, the object type, the
        // content text, the "Reported by:" line, Config.userAgent and the GMT time, e.g. a tip
        // gives "UA \nTIP \n<note> \nReported by:USER NOT REGISTERED \n...".
        String reportText = userAgent +" \n"+ objectType + " \n"+ contentText + " \nReported by:" + mamailTBSess+" \n"+Config.userAgent+" \n"+currentTime;


        this.title = reportTitle;
        this.message = reportText;
        // Reports use kind "PR" and the current session id instead of caller values; photo stays
        // null, so setData takes the plain form branch.
        this.kind = "PR";
        this.sessionid = TBSession.getInstance(context).getSessionId();
        setData();
    }


    // Report of objectionable content with a reason
    public WSFeedback(Context context, WSFeedbackResponse feedbackResponse,String userAgent ,Object object, int reason, String text, String contentType, String mail){
        super(context, "add_feedback", getCompainAndGroup());

        this.l = feedbackResponse;
        String contentText = "";
        String reportTitle = "REPORT OBJECTIONABLE CONTENT";
        // Starts empty, so an unknown object type sends an empty type and content line; objectId
        // is set only for tips, photos and videos, not reviews.
        String objectType = "";
        if (object instanceof ActivitiesRealmModel){
            ActivitiesRealmModel review = (ActivitiesRealmModel)object;
            contentText = review.getComment() + " Created by: "+review.getAuthor();
            objectType = "REVIEW";
        }else if (object instanceof TipRealmModel){
            TipRealmModel tip = (TipRealmModel)object;
            contentText = tip.getNote();
            objectType = "TIP";
            objectId = ""+((TipRealmModel)object).getId();
        } else  if (object instanceof PhotoOrVideoRealmModel) {
            PhotoOrVideoRealmModel type = (PhotoOrVideoRealmModel) object;
            // Any type string other than "video" is labelled as a photo.
            if (type.getType().equals("video")){
                objectType = "VIDEO";
                contentText = "Author:"+type.getAuthor_name() + " " + type.getCaption() + " VideoID:" + type.getId();
            }else {
                objectType = "PHOTO";
                contentText = "Author:"+type.getAuthor_name() + " " + type.getCaption() + " PhotoID:" + type.getId();
            }
            objectId = ""+((PhotoOrVideoRealmModel) object).getId();
        } else if (object instanceof PhotoRealmModel) {
            PhotoRealmModel type = (PhotoRealmModel) object;
            if (type.getType().equals("video")){
                objectType = "VIDEO";
                contentText = "Author:"+type.getAuthor_name() + " " + type.getCaption() + " VideoID:" + type.getId();
            }else {
                objectType = "PHOTO";
                contentText = "Author:"+type.getAuthor_name() + " " + type.getCaption() + " PhotoID:" + type.getId();
            }
            objectId = ""+((PhotoRealmModel) object).getId();
        }

        FragmentHelper.analytic(context, "feedback.sent", "feedback.page", objectType);


        String mailTBSess = TBSession.getInstance(context).getUsername();

        String currentTime = new Date().toGMTString();
        String mamailTBSess = "";
        if (mailTBSess==null) mamailTBSess = "USER NOT REGISTERED";
        else mamailTBSess = mailTBSess;


        String reportText = userAgent+" \n"+ objectType + " \n"+ contentText + " \nReported by:" + mamailTBSess+" \n"+Config.userAgent+" \n"+currentTime;


        this.title = reportTitle;
        this.message = reportText;
        this.kind = "PR";
        this.sessionid = TBSession.getInstance(context).getSessionId();
        // These three fields reach the request through the plain form branch of setData, the
        // branch every report constructor ends in.
        this.reason = reason;
        this.contentType = contentType;
        this.reasonText = text;
        setData();
    }

    public interface WSFeedbackResponse{
        void responseWSFeedback(boolean success, String message);
    }


    /**
     * Runs at the end of every constructor, so each field it reads must be assigned before the
     * call.
     */
    private void setData(){
        if (this.photo !=null){
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int quality = 90;
            photo.compress(Bitmap.CompressFormat.JPEG, quality,byteArrayOutputStream);
            // Quality falls in steps of 10 from 90 while the JPEG is over 256000 bytes and stops
            // at 10, so there are at most eight re-encodings; e.g. 400000 bytes at 90, 300000 at
            // 80 and 240000 at 70 ends at quality 70, and an image still too large at 10 is sent
            // as is.
            while (byteArrayOutputStream.size() > 256000 && quality > 10) {
                System.out.println("photo compress");
                quality -=  10;
                // discard the previous, larger encoding before recompressing
                byteArrayOutputStream.reset();
                photo.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            }
            // Sends title, text, kind, bandwidth, client info and the image, plus content_type,
            // email and object_id when they are set; the reason fields are not part of this
            // branch.
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("title", title)
                    .addFormDataPart("text", message)
                    .addFormDataPart(dreamId!=0?"dream_kind":"kind", kind)
                    .addFormDataPart("bandwidth", mBandwidth==null?"":mBandwidth)
                    .addFormDataPart("client_info", getCompainAndGroup())
                    .addFormDataPart("image", "image.jpg", RequestBody
                            .create(MediaType.parse("image/jpeg"), byteArrayOutputStream.toByteArray()));


            if (contentType!=null) multipartBuilder.addFormDataPart("content_type",contentType);
            if (mail != null) multipartBuilder.addFormDataPart("email", mail);
            if(dreamId != 0 ) multipartBuilder.addFormDataPart("object_id", Integer.toString(dreamId));

            // device_type is "4" when MainActivity.checkIsTablet returns true and "3" otherwise.
            if (((MainActivity)getContext()).checkIsTablet()) multipartBuilder.addFormDataPart("device_type","4");
            else multipartBuilder.addFormDataPart("device_type","3");
            multipartBuilder.addFormDataPart("app_version","6.0");
            multipartBuilder.addFormDataPart("os_version", Build.VERSION.RELEASE);
            // Coordinates are added only when a location exists and neither latitude nor longitude
            // is exactly 0, so a point on the equator or the prime meridian is left out.
            if (((MainActivity)getContext()).getlocation()!=null && ((MainActivity)getContext()).getlocation().getLatitude()!=0 &&
                    ((MainActivity)getContext()).getlocation().getLongitude()!=0){
                multipartBuilder.addFormDataPart("longitude",String.valueOf(((MainActivity)getContext()).getlocation().getLongitude()));
                multipartBuilder.addFormDataPart("latitude",String.valueOf(((MainActivity)getContext()).getlocation().getLatitude()));
            }

            formBody = multipartBuilder.build();

        }else {

            FormBody.Builder formBuilder = new FormBody.Builder()
                    .add("title", title)
                    .add("text", message)
                    .add(dreamId!=0?"dream_kind":"kind", kind)
                    .add("bandwidth", mBandwidth==null?"":mBandwidth)
                    .add("client_info", getCompainAndGroup());

            if (((MainActivity)getContext()).checkIsTablet()) formBuilder.add("device_type","4");
            else  formBuilder.add("device_type","3");
            formBuilder.add("app_version","6.0");
            formBuilder.add("os_version", Build.VERSION.RELEASE);
            if (((MainActivity)getContext()).getlocation()!=null && ((MainActivity)getContext()).getlocation().getLatitude()!=0 &&
                    ((MainActivity)getContext()).getlocation().getLongitude()!=0) {
                formBuilder.add("longitude", String.valueOf(((MainActivity) getContext()).getlocation().getLongitude()));
                formBuilder.add("latitude", String.valueOf(((MainActivity) getContext()).getlocation().getLatitude()));
            }

            // reason_text goes out only when reason equals the Other value of
            // ReportFragment.REASON_TYPE; text given with any other reason is not sent.
            if(reasonText!=null && reason == ReportFragment.REASON_TYPE.Other.getValue()) formBuilder.add("reason_text", reasonText);
            if(reason > 0 ) formBuilder.add("reason", ""+reason);
            if(objectId != null ) formBuilder.add("object_id", ""+objectId);
            if(dreamId != 0 ) formBuilder.add("object_id", Integer.toString(dreamId));
            if(contentType != null ) formBuilder.add("content_type", contentType);
            if(mail != null) formBuilder.add("email", mail);

            formBody = formBuilder.build();
        }

    }

    @Override
    protected void deserializeResponse() {
        // When no JSON object was parsed, no callback is made at all.
        if (jsonResponse!=null){
            String message = null;
            // A missing "message" stays null; success needs "success" present and reading as a
            // non-zero number, e.g. {"success":1,"message":"Thanks"} yields (true, "Thanks") and
            // {"success":0} yields (false, null).
            if (jsonResponse.has("message")) message = jsonResponse.optString("message");
            boolean success = false;
            if (jsonResponse.has("success") && jsonResponse.optInt("success")!=0) success = true;

            if (l!=null) l.responseWSFeedback(success,message);
        }
    }

    @Override
    protected void deserializeError() {
        // Errors reach the callback as (false, null), the same shape as a reply with neither a
        // success flag nor a message.
        if (l!=null) l.responseWSFeedback(false,null);
    }

    private String prepareParams(){
        String result = null;
        result = String.format("title=%s&text=%s&kind=%s&client_info=%s",title,message,kind, getCompainAndGroup());
        if(reasonText!=null && reason == ReportFragment.REASON_TYPE.Other.getValue()) result+="&reason_text="+reasonText;
        if(reason > 0 ) result+="&reason="+reason;
        if(objectId != null ) result+="&object_id="+objectId;
        if(contentType != null ) result+="&content_type="+contentType;
        return result;
    }
}
