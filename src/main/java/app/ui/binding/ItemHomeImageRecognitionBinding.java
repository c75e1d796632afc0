/*
 * Binds the image card item layout. inflate builds the view tree, and bind finds the single
 * required image view by id and returns it with the ConstraintLayout root, or throws naming the id
 * if the view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bjhytc.love.plants.R;

public final class ItemHomeImageRecognitionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cardImage;

    private ItemHomeImageRecognitionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cardImage) {
        this.rootView = rootView;
        this.cardImage = cardImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No single-argument overload exists, so every inflate call states its parent and attach
     * choice; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ItemHomeImageRecognitionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards lets the parent supply layout params while bind
        // still gets the item root rather than the parent.
        View root = inflater.inflate(R.layout.item_home_image_recognition_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeImageRecognitionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is missing.
        int id;
        missingId: {
            // The id and the field name differ: the view found under this id is exposed to callers
            // as cardImage.
            id = R.id.ocr_card_img;
            ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            // The cast requires the item root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new ItemHomeImageRecognitionBinding((ConstraintLayout) rootView, cardImage);
        }
        // Reached only after the break; the message names the image id in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
