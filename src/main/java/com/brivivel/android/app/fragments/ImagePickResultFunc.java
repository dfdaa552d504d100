package com.brivivel.android.app.fragments;

final class ImagePickResultFunc implements rx.c.f_2 {
    private final com.androidsocialnetworks.lib.f_2 network;

    private ImagePickResultFunc(com.androidsocialnetworks.lib.f_2 network) {
        this.network = network;
    }

    public static rx.c.f_2 create(com.androidsocialnetworks.lib.f_2 network) {
        return new ImagePickResultFunc(network);
    }

    @Override
    public Object call(Object requestCode) {
        // The request code arrives boxed as Integer and goes to the static helper with the
        // captured network.
        return ImagePickFragment._lambda$null$0(network, (Integer) requestCode);
    }
}
