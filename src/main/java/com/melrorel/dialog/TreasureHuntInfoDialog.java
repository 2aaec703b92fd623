/*
 * Shows the outcome of checking a treasure-hunt stop. A success shows a congratulation with the
 * unlock image and text; a failure shows the stop image blurred with a not-there-yet message.
 * Tapping the image closes the dialog, and closing it after a success reports the stop's id to the
 * UnlockListener.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrorel.component.ResourceImageView;
import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.BlurTransformation;

import java.util.Locale;

public class TreasureHuntInfoDialog extends Dialog {
    private DreamEntity stop;
    /**
     * Stays -1 unless onCreate received a stop, in which case the dismiss callback reports -1.
     */
    private int dreamId = -1;
    private UnlockListener listener;
    private boolean success;

    public interface UnlockListener{
        void unlockDream(int dreamId);
    }
    public TreasureHuntInfoDialog(Context context, DreamEntity stop, UnlockListener listener, boolean success) {
        super(context, R.style.InfoDialog);
        // A transparent window background means only the layout's own shapes are drawn.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.listener = listener;
        this.stop = stop;
        this.success=success;
        // The unlock is reported on any dismissal, not only the image tap, but only for a success
        // and only when a listener is set.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                 if (success)
                if (TreasureHuntInfoDialog.this.listener != null)
                    TreasureHuntInfoDialog.this.listener.unlockDream(dreamId);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treasure_unlock_dialog);
        TextView title = findViewById(com.facebook.R.id.title);
        TextView additionalInfo = findViewById(R.id.additional_info);
        ResourceImageView img = findViewById(com.facebook.R.id.image);
        View space = findViewById(R.id.space);
        View unlockImg = findViewById(R.id.unlock_image);
        View unlockText = findViewById(R.id.unlock_text);
        title.setText(success?R.string.Congratulations:R.string.sorry);
        unlockImg.setVisibility(success?View.VISIBLE:View.GONE);
        unlockText.setVisibility(success?View.VISIBLE:View.GONE);
        // The spacer, unlock image and unlock text appear together, and only on success.
        space.setVisibility(success?View.VISIBLE:View.GONE);
        if (stop != null) {
            dreamId = stop.getId();
            if (!success)
                img.setTransformation(new BlurTransformation(getContext()));
            img.setImageUrl(stop.getImage(getContext()));
            additionalInfo.setText(success?String.format(Locale.getDefault(), "You found %s", stop.getPartial_short_name()):"You are not at the stop yet!");
        }
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
