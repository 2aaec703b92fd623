/*
 * Stand-in for the kankan android-wheel widget (a UI widget that was never published on a
 * registry). Told when a wheel's current item changes.
 */
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
