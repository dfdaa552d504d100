/*
 * Dialog cancel listener bound to one ImagePickFragment. When the dialog is cancelled, it forwards
 * that same DialogInterface to the fragment's onImagePickCancelled.
 */
package com.brivivel.android.app.fragments;

import android.content.DialogInterface;

final class ImagePickCancelListener implements DialogInterface.OnCancelListener {
    private final ImagePickFragment fragment;

    private ImagePickCancelListener(ImagePickFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnCancelListener create(ImagePickFragment fragment) {
        return new ImagePickCancelListener(fragment);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.onImagePickCancelled(dialog);
    }
}
