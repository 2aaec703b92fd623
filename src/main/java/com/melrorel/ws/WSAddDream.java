/*
 * Builds the add_dream request and turns its JSON reply into one listener callback. Each
 * constructor copies its arguments into fields and encodes them into the inherited formBody;
 * optional fields are added only when they pass a sentinel check. The shorter constructor sends a
 * status and a parent dream. The longer one sends photos, a JSON location and a status derived
 * from a flag. deserializeResponse reads the inherited jsonResponse and falls back to
 * deserializeError when it is null.
 */
package com.melrorel.ws;

import android.content.Context;
import android.util.SparseIntArray;

import com.melrorel.entities.UniLatLng;
import com.melrorel.utils.LLog;
import com.melrorel.utils.TBSession;

import java.util.Locale;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the add_dream form.
 */
public class WSAddDream extends WSBaseNew {

	//input
	private String name = "";
	private String description = "";
    private  String address = null;
    private  String location = null;
    private int privacy = 0;
    /**
     * -1 means no default photo; the form carries default_photo only when the value is above zero.
     */
    private int default_photo = -1;
    private String photos = null;
    /**
     * -1 means no parent; parent_dream_id is sent only for positive values.
     */
    private int parent_id = -1;

    /**
     * -1 means the status is left out of the form.
     */
    private int status = -1;
    private String sessionid = null;

	
	//callback
	private WSAddDreamResponse listener = null;
	/**
	 * dream_id is -1 on error or when the reply has no extra_data.
	 */
	public interface WSAddDreamResponse{
		public void addDreamResponse(boolean success, String message, int dream_id);
	}


	
	@Override
    protected void deserializeResponse(){
        if(jsonResponse != null){
            String message = null;
            if(jsonResponse.has("message"))
                message = jsonResponse.optString("message");
            boolean success = true;
            if(jsonResponse.has("success"))
                success = !(jsonResponse.optInt("success") == 0);
            int newDreamId = -1;
            JSONObject extraData;
            if(jsonResponse.has("extra_data")){
                try {
                    extraData = jsonResponse.getJSONObject("extra_data");
                    // optInt gives 0 when extra_data has no dream_id, so the listener can receive
                    // 0 rather than -1. If extra_data is not an object, the JSONException is
                    // swallowed and the id stays -1.
                    newDreamId = extraData.optInt("dream_id");
                } catch (JSONException e) {
                }
            }

            if(listener != null)
                listener.addDreamResponse(success, message, newDreamId);
        }
        else{
            deserializeError();
        }
    }
	
	@Override
    protected void deserializeError(){
		if(listener != null)
			listener.addDreamResponse(false, null, -1);
	}

	/**
	 * Takes an explicit session id and parent dream; sessionid is only stored in a field and is
	 * not added to the form.
	 */
	public WSAddDream(Context context,
            String title,
            String description,
            int privacy_settings,
             int status, int parentDreamId,
            String sessionId,
            WSAddDreamResponse listener){
        super(context,"add_dream",getCompanion());
        this.listener = listener;
        this.name = title;
        this.description = description;
        this.privacy = privacy_settings;
        this.status = status;
        parent_id = parentDreamId;
        sessionid = sessionId;

        FormBody.Builder formBuilder = new FormBody.Builder()
                .add("name", this.name)
                .add("privacy_settings", Integer.toString(this.privacy));
        if(status>=0)
            formBuilder.add("status", Integer.toString(this.status));
        // A null or empty description is omitted rather than sent as an empty field.
        if(description != null && !description.equals(""))
            formBuilder.add("description", this.description);
        if(parent_id>0)
            formBuilder.add("parent_dream_id", parent_id+"");
        formBody = formBuilder.build();
    }

	public WSAddDream(Context context,
           String name,
           String description,
           int privacySettings,
            boolean active,
            SparseIntArray photos,
            String address,
            UniLatLng point,
           WSAddDreamResponse listener){
        super(context,"add_dream", getCompanion());
        this.listener = listener;
        this.name = name;
        this.description = description;
        this.privacy = privacySettings;
        // This path reads the session from TBSession instead of taking it as an argument, and the
        // log line records only whether a session exists.
        this.sessionid = TBSession.getInstance(context).getSessionId();
        LLog.INSTANCE.e("WSAddDream", "WSAddDream: " + (sessionid != null ? "session present" : "no session"));
        if(point != null) {
            String aAddress = "";
            // JSONObject.quote escapes the address and wraps it in quotes so that it can be
            // spliced into the hand-built JSON.
            if(address != null && address.length() > 0)
                aAddress = ",\"address\":" + JSONObject.quote(address);
            // Builds a one-element JSON array. For example, name "Park" at (48.85, 2.35) with no
            // address gives [{"name":"Park","lat":48.850000,"lon":2.350000}]. Locale.US keeps the
            // decimal point a dot.
            location = String.format(Locale.US, "[{\"name\":%s,\"lat\":%f,\"lon\":%f%s}]", JSONObject.quote(name), point.latitude, point.longitude, aAddress);
        }

        if(photos != null){
            if(photos.size() > 0){
                // The first value in key order becomes the default photo.
                default_photo = photos.valueAt(0);
                this.photos = "[";
                // Values 5 and 9 build "["5","9",". The substring below drops the trailing comma,
                // giving ["5","9"]. An empty array never reaches here, so this.photos stays null.
                for( int i = 0; i < photos.size(); i++){
                    this.photos += "\""+photos.valueAt(i)+"\",";
                }
                this.photos = this.photos.substring(0, this.photos.length() - 1);
                this.photos += "]";
            }
        }

        // This constructor maps the flag to 1 or 0, so the status check below always passes here.
        if(active)
            this.status = 1;
        else
            this.status = 0;



        FormBody.Builder formBuilder = new FormBody.Builder()
                .add("name", this.name)

                .add("privacy_settings", Integer.toString(this.privacy));

        if(status>=0)
            formBuilder.add("status", Integer.toString(this.status));
        if(description != null && !description.equals(""))
            formBuilder.add("description", this.description);

        if(this.photos != null)
            formBuilder.add("photos", this.photos);

        // parent_id is never set in this constructor and stays -1, so parent_dream_id is not sent
        // on this path.
        if(parent_id>0)
            formBuilder.add("parent_dream_id", parent_id+"");
        // A first photo value of 0 or below is not sent as the default.
        if(default_photo>0)
            formBuilder.add("default_photo", default_photo+"");


        if(point != null)
            formBuilder.add("locations", location);

        formBody = formBuilder.build();
    }

	/**
	 * Convenience form of the first constructor, with parent -1 meaning no parent dream.
	 */
	public WSAddDream(Context context, String title, String description, int privacy_settings, int status, String sessionid, WSAddDreamResponse listener){
		this(context, title, description, privacy_settings, status, -1, sessionid, listener);
	}
	
}
