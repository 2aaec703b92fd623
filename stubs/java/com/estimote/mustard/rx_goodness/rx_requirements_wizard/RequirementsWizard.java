/*
 * Stand-in for the Estimote SDK (a Bluetooth beacon device and its cloud; not served by any
 * registry). Checks what scanning needs; on this device every
 * requirement is met, so it reports fulfilled at once.
 */
package com.estimote.mustard.rx_goodness.rx_requirements_wizard;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class RequirementsWizard {

    RequirementsWizard() {
    }

    public void fulfillRequirements(Activity activity, Function0<Unit> onRequirementsFulfilled,
                                    Function1<List<Requirement>, Unit> onRequirementsMissing,
                                    Function1<Throwable, Unit> onError) {
        onRequirementsFulfilled.invoke();
    }
}
