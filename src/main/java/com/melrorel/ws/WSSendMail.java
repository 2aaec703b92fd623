/*
 * Sends a service message to service_response as a multipart form, with optional text, service
 * number, location and photo. Each constructor stores its fields and calls setData, which builds
 * formBody once, so fields set later are not sent. Success requires a JSON body whose success
 * field equals 1; every other outcome goes to the listener's error callback.
 */
package com.melrorel.ws;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;
import com.melrorel.utils.LLog;

import java.io.ByteArrayOutputStream;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WSSendMail extends WSBaseNew {

	wsSendMail listener;
	String text;
	LatLng latLng;
	int service;
	Bitmap photo = null;

	public WSSendMail(Context ctx, wsSendMail listener, String text,
			int service) {

		super(ctx, "service_response", WSBaseNew.getCompainAndGroup());
		this.listener = listener;
		this.text = text;
		this.service = service;
		try {
			setData();
		} catch (Exception e) {
			LLog.INSTANCE.e("sendmail", e.toString());
		}
	}

	public WSSendMail(Context ctx, wsSendMail listener, String text,
			int service, Bitmap photo) {

		super(ctx, "service_response", WSBaseNew.getCompainAndGroup());
		this.listener = listener;
		this.text = text;
		this.service = service;
		this.photo = photo;
		try {
			setData();
		} catch (Exception e) {
			LLog.INSTANCE.e("sendmail", e.toString());
		}
	}

	public WSSendMail(Context ctx, wsSendMail listener, String text,
			int service, Bitmap photo, LatLng latLng) {
		super(ctx, "service_response", WSBaseNew.getCompainAndGroup());
		this.listener = listener;
		this.text = text;
		this.service = service;
		this.latLng = latLng;
		this.photo = photo;
		try {
			setData();
		} catch (Exception e) {
			LLog.INSTANCE.e("sendmail", e.toString());
		}
	}

	private void setData() throws Exception {
		MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
				.setType(MultipartBody.FORM);

		if (text != null)
			requestBodyBuilder.addFormDataPart("text", text);

		// A negative service number leaves the field out; zero and above are sent as decimal text.
		if (service >= 0)
			requestBodyBuilder.addFormDataPart("service", service + "");

		if (latLng != null) {
			requestBodyBuilder.addFormDataPart("lat", latLng.latitude + "");
			requestBodyBuilder.addFormDataPart("lon", latLng.longitude + "");
		}

		// Encoding starts at quality 90 and steps down by 10 while the JPEG exceeds 256,000 bytes,
		// and it stops at quality 10 at the latest. For example, 400 KB at 90 and 240 KB at 80
		// stops at 80. The last encoding is sent even if it is still over the limit.
		if (photo != null) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			int quality = 90;
			photo.compress(Bitmap.CompressFormat.JPEG, quality, bos);
			while (bos.size() > 256000 && quality > 10) {
				System.out.println("photo compress");
				quality -= 10;
				// drop the previous attempt so only the latest encoding is sent
				bos.reset();
				photo.compress(Bitmap.CompressFormat.JPEG, quality, bos);
			}

			requestBodyBuilder.addFormDataPart("image", "image.jpg",
					RequestBody.create(MultipartBody.FORM, bos.toByteArray()));
		}
		formBody = requestBodyBuilder.build();
	}

	@Override
	protected void deserializeResponse() {
		if (jsonResponse != null) {
			// With a null listener, control falls through to deserializeError, which then does
			// nothing.
			if (jsonResponse.optInt("success") == 1) {
				if (listener != null) {
					listener.wsSendMailRequest();
					return;
				}
			}
			deserializeError();
		} else
			deserializeError();
	}

	@Override
	protected void deserializeError() {
		if (listener != null)
			listener.wsSendMailErr();
	}

	public interface wsSendMail {
		public void wsSendMailRequest();

		public void wsSendMailErr();
	}

}
