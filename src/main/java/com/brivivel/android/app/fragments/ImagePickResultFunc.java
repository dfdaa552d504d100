package com.brivivel.android.app.fragments;

final class ImagePickResultFunc implements rx.functions.Func1 {
    private final com.androidsocialnetworks.lib.SocialNetwork network;

    private ImagePickResultFunc(com.androidsocialnetworks.lib.SocialNetwork network) {
        this.network = network;
    }

    public static rx.functions.Func1 create(com.androidsocialnetworks.lib.SocialNetwork network) {
        return new ImagePickResultFunc(network);
    }

    @Override
    public Object call(Object position) {
        // The dialog position arrives boxed as Integer and goes to the static helper with the
        // captured network.
        return ImagePickFragment.currentPerson(network, (Integer) position);
    }
}
