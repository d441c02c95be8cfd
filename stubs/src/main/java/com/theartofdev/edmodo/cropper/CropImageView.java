// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper.CropImageView).
package com.theartofdev.edmodo.cropper;

/**
 * Only the crop shapes: {@link CropImageActivity} crops without an interactive crop view.
 */
public final class CropImageView {
    private CropImageView() {
    }

    /** The shape of the crop window. */
    public enum CropShape {
        RECTANGLE
    }
}
