// Stand-in for the androidx data binding runtime: ViewDataBinding (bindings run at once, no frame scheduling).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    // Root view -> its binding (what the real runtime keeps in the root's R.id.dataBinding tag).
    private static final WeakHashMap<View, WeakReference<ViewDataBinding>> sRootBindings = new WeakHashMap<>();

    private final View mRoot;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mExecuting;

    /**
     * The component and local field count are ignored. The library also sets up field-change
     * listeners and frame-scheduled rebinding here, so nothing in this stub observes fields.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return mRoot;
    }

    /**
     * The owner is only stored. Unlike the library, it is never observed and never delays
     * rebinding until the owner is started.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    protected void setRootTag(View view) {
        sRootBindings.put(view, new WeakReference<>(this));
    }

    static ViewDataBinding getBinding(View view) {
        WeakReference<ViewDataBinding> ref = view == null ? null : sRootBindings.get(view);
        return ref == null ? null : ref.get();
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    // An included binding rebinds through the binding that contains it.
    protected void requestRebind() {
        // Runs the bindings at once. The library instead posts them to the next frame or to a
        // handler, and skips the rebind while a lifecycle owner is not yet started.
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else {
            executeBindingsInternal();
        }
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    // Re-entry is ignored; its dirty flags stay set for the next rebind.
    private void executeBindingsInternal() {
        // On re-entry the library calls requestRebind instead of returning, and it also runs
        // rebind callbacks that can halt the pass; this stub has neither.
        if (mExecuting || !hasPendingBindings()) {
            return;
        }
        mExecuting = true;
        try {
            executeBindings();
        } finally {
            mExecuting = false;
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(component, root, bindings, includes, viewsWithIds, true, false);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot, boolean inForeign) {
        if (getBinding(view) != null) {
            return; // already bound by a nested binding
        }
        Object tag = view.getTag();
        String tagStr = tag instanceof String ? (String) tag : null;
        // Inside an undeclared included binding layout its binding_N tags are not ours.
        boolean foreign = inForeign || (!isRoot && tagStr != null && tagStr.startsWith("layout/"));
        int index = -1;
        // The root always fills slot 0. The library instead reads the slot from the number after
        // the tag's last underscore.
        if (isRoot && tagStr != null && tagStr.startsWith("layout/")) {
            index = 0;
        } else if (!foreign && tagStr != null && tagStr.startsWith("binding_")) {
            index = Integer.parseInt(tagStr.substring(8));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!bindInclude(component, child, bindings, includes)) {
                mapBindings(component, child, bindings, includes, viewsWithIds, false, foreign);
            }
        }
    }

    // A child whose tag is "layout/<name>_0" of a listed include gets its own binding in the include's slot.
    private static boolean bindInclude(DataBindingComponent component, View child, Object[] bindings,
            IncludedLayouts includes) {
        Object tag = child.getTag();
        if (includes == null || !(tag instanceof String)) {
            return false;
        }
        String tagStr = (String) tag;
        if (!tagStr.startsWith("layout/") || !tagStr.endsWith("_0")) {
            return false;
        }
        String name = tagStr.substring(7, tagStr.length() - 2);
        for (int row = 0; row < includes.layouts.length; row++) {
            String[] names = includes.layouts[row];
            for (int k = 0; names != null && k < names.length; k++) {
                int index = includes.indexes[row][k];
                if (name.equals(names[k]) && bindings[index] == null) {
                    bindings[index] = DataBindingUtil.bind(component, child, includes.layoutIds[row][k]);
                    return true;
                }
            }
        }
        return false;
    }

    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
