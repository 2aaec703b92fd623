/*
 * Shows a full-screen prompt that checks typed text against an expected password. A match is
 * reported through the callback, and a mismatch shakes the input field. The constructor inflates
 * the layout and wires both buttons, so the dialog works as soon as it is shown. Save leads to
 * save() and close leads to cancelDialog(); each notifies the listener before dismissing.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;

public class GamePassword extends Dialog {

    private EditText password;
    /**
     * Expected value, compared character by character with the field, so case and whitespace must
     * match exactly; it must not be null, since save() calls a method on it.
     */
    private String src_password;
    private DialogResult listener;
    public GamePassword(Context context, String src_password, DialogResult listener) {
        super(context, R.style.full_screen_dialog);
        this.listener=listener;
        this.src_password=src_password;
        setContentView(R.layout.game_password);
        setCancelable(false);
        password=findViewById(R.id.password);
        findViewById(R.id.save_button).setOnClickListener((v)->save());
        findViewById(R.id.close).setOnClickListener((v)->cancelDialog());
        AppCompatTextView saveBtn = findViewById(R.id.save_button);
        AppCompatTextView closeBtn = findViewById(R.id.close);
        if(saveBtn!=null) {
            ColorGraphicHelper.tintViewBgInMainColor(saveBtn);
        }
        if(closeBtn!=null) {
            closeBtn.setTextColor(ColorGraphicHelper.getMainColor(getContext()));
            ColorGraphicHelper.tintViewBgInMainColor(closeBtn);
        }
    }

    void save()
    {
        // contentEquals compares against the field's Editable directly, without building a String
        // first.
        if(src_password.contentEquals(password.getText()))
        {
            if(listener!=null)
            {
                listener.dialogResult(true,password.getText().toString());
            }
            dismiss();
        }
        else{
            // Shake distance is 10dp in pixels; at density 2.0 that is 20px, so the field slides
            // between -20px and +20px. Each 50 ms leg runs 11 times (10 repeats, reversed), about
            // 550 ms. The listener is not called and the dialog stays open for another try.
            final float scale = getContext().getResources().getDisplayMetrics().density;
            float distance = 10 * scale;
            TranslateAnimation animation = new TranslateAnimation(-distance,distance,0.0f,0.0f);
            animation.setDuration(50L);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(10);
            password.startAnimation(animation);
        }
    }
    /**
     * Reports false with a null password, so listeners must accept null as the second argument.
     */
    void cancelDialog()
    {
        if(listener!=null)
        {
            listener.dialogResult(false,null);
        }
        dismiss();
    }
    public interface DialogResult
    {
        void dialogResult(boolean result, String password);
    }
}
