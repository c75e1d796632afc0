// Stand-in for the PhotoView library (not available): a plain image view without zooming.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view declared in layouts.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Only the layout constructor exists and the view neither zooms nor pans, unlike PhotoView,
     * which also takes a Context alone or with a style attribute and handles pinch zoom.
     */
    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }
}
