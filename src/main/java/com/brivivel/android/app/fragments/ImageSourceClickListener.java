/*
 * Dialog click listener for choosing an image source. It captures the fragment, an item list, a
 * SparseArrayCompat of options and a SocialNetworkManager, and on each click passes them to
 * onImageSourceChosen with the dialog and the chosen index.
 */
package com.brivivel.android.app.fragments;

import android.content.DialogInterface;

import java.util.List;

/**
 * Carries the item list, options and manager into the dialog click so the fragment gets them
 * together.
 */
final class ImageSourceClickListener implements DialogInterface.OnClickListener {
    private final ImagePickFragment fragment;
    private final List items;
    private final android.support.v4.util.SparseArrayCompat options;
    private final com.androidsocialnetworks.lib.SocialNetworkManager manager;

    private ImageSourceClickListener(ImagePickFragment fragment, List items, android.support.v4.util.SparseArrayCompat options,
            com.androidsocialnetworks.lib.SocialNetworkManager manager) {
        this.fragment = fragment;
        this.items = items;
        this.options = options;
        this.manager = manager;
    }

    public static DialogInterface.OnClickListener create(ImagePickFragment fragment, List items,
            android.support.v4.util.SparseArrayCompat options, com.androidsocialnetworks.lib.SocialNetworkManager manager) {
        return new ImageSourceClickListener(fragment, items, options, manager);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The value of which comes from the dialog and is either a clicked position or a button
        // constant. No range check happens here, so the fragment has to interpret it and guard it.
        fragment.onImageSourceChosen(items, options, manager, dialog, which);
    }
}
