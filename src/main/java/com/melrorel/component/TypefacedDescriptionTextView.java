/*
 * Description text view that applies TypefaceHelper styling and then sets its text size from the
 * integer "setAaPref" in a private shared-preferences file. A value of 0, or no value, gives 17sp,
 * and any other value gives a larger size. The two-argument constructor chains to the
 * three-argument one and then repeats the styling and sizing, so its values are the ones that
 * remain.
 */
package com.melrorel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class TypefacedDescriptionTextView extends AppCompatTextView {
    public TypefacedDescriptionTextView(Context context) {
        super(context);
    }

    public TypefacedDescriptionTextView(Context context, AttributeSet attrs) {
        // Example: with setAaPref = 1, the chained constructor sets 18sp and this body then sets
        // 20sp, so XML-inflated views end at 20sp, while a later setTypefaceName sets 18sp.
        this(context, attrs, 0);

        if (!isInEditMode()) {
            TypefaceHelper.initTypeFace(this, attrs);

            if (context.getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE).contains("setAaPref")) {
                if (context.getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE).getInt("setAaPref", 0) == 0) {
                    this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                } else {
                    this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                }
            } else {
                this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            }
        }
    }

    public TypefacedDescriptionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            TypefaceHelper.initTypeFace(this, attrs);

            if (context.getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE).contains("setAaPref")) {
                if (context.getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE).getInt("setAaPref", 0) == 0) {
                    this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                } else {
                    this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                }
            } else {
                this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            }
        }
    }

    /**
     * Passes text color -1 and then resets the size from the preference, which overrides any size
     * set since construction.
     */
    public void setTypefaceName(TypefaceHelper.TypefaceName typefaceName) {
        if (!isInEditMode()) {
            TypefaceHelper.initTypeFace(this, typefaceName,-1);

            if (getContext().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE).contains("setAaPref")) {
                if (getContext().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE).getInt("setAaPref", 0) == 0) {
                    this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                } else {
                    this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                }
            } else {
                this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            }
        }
    }
}
