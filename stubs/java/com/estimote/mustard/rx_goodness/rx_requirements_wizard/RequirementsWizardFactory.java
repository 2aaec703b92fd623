/*
 * Stand-in for the Estimote SDK (a Bluetooth beacon device and its cloud; not served by any
 * registry). Makes the requirements wizard.
 */
package com.estimote.mustard.rx_goodness.rx_requirements_wizard;

public final class RequirementsWizardFactory {

    private RequirementsWizardFactory() {
    }

    public static RequirementsWizard createEstimoteRequirementsWizardForAndroidThings() {
        return new RequirementsWizard();
    }
}
