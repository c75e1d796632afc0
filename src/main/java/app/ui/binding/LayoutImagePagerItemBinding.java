/*
 * Binds the image pager item layout. inflate builds the view tree, and bind looks up the one
 * required zoomable photo view, returning a binding over it and the ConstraintLayout root, or
 * throwing with the missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;
import com.tools.app.ui.view.ZoomablePhotoView;

public final class LayoutImagePagerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view found under the lookup id must be this class or a subclass, because the typed
     * assignment from findChildViewById throws ClassCastException otherwise.
     */
    @NonNull
    public final ZoomablePhotoView photoView;

    private LayoutImagePagerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ZoomablePhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImagePagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its layout params apply to the root, but the inflater does not
        // attach it; attaching happens below so bind gets the item root.
        View root = inflater.inflate(com.bjhytc.love.plants.R.layout.layout_image_pager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImagePagerItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is missing.
        int id;
        missingId: {
            id = R.id.image;
            ZoomablePhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // The cast requires the item root to be a ConstraintLayout.
            return new LayoutImagePagerItemBinding((ConstraintLayout) rootView, photoView);
        }
        // Reached only after the break, so id still holds the photo view's id, and the message
        // shows its name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
