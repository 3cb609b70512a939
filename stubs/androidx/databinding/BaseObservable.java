// Stand-in for the androidx data binding runtime: BaseObservable (nothing registers observers here).
package androidx.databinding;

public class BaseObservable {
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    /**
     * Empty here; the real class notifies registered property callbacks.
     */
    public void notifyPropertyChanged(int fieldId) {
    }
}
