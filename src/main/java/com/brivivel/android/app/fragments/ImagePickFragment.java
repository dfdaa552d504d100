/*
 * Offers a dialog of image sources and reports the chosen image as a Uri through the abstract
 * onImagePicked. selectImage builds the rows: camera, gallery, then one row per network that has a
 * signed-in person. It also builds a map from row position to network index, and the click
 * listener passes both back to onImageSourceChosen. Camera and gallery go through
 * startActivityForResult and come back in onActivityResult, while a network photo is resolved at
 * once through a short Rx chain. Subclasses call selectImage and implement onImagePicked.
 */
package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.app.AlertDialog;
import android.util.Pair;

import com.androidsocialnetworks.lib.SocialNetwork;
import com.androidsocialnetworks.lib.SocialNetworkManager;
import com.androidsocialnetworks.lib.SocialPerson;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.app2014apailstateconference.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subscriptions.Subscriptions;
import timber.log.Timber;

/**
 * A screen that lets the user pick an image: a new photo from the camera, one from the gallery,
 * or their photo on a social network they are signed in to. A dialog lists the sources
 * (EditPhotoAdapter); the picked image's Uri goes to {@link #onImagePicked(Uri)}.
 */
public abstract class ImagePickFragment extends BaseAppFragment {

    /**
     * Request codes that onActivityResult tells apart; it ignores any other code.
     */
    static final int REQUEST_CAMERA = 1;
    static final int REQUEST_GALLERY = 2;

    protected abstract void onImagePicked(Uri uri);

    /**
     * Shows the dialog of the image sources: camera, gallery, then each signed-in network.
     */
    protected void selectImage() {
        List<Pair<String, Integer>> items = new ArrayList<>();
        items.add(Pair.create(getString(R.string.take_photo), R.drawable.ic_photo_camera));
        items.add(Pair.create(getString(R.string.choose_from_gallery), R.drawable.ic_photo_gallery));
        // dialog position -> index of the network in the manager's list
        SparseArrayCompat<Integer> options = new SparseArrayCompat<>();
        List<SocialNetwork> networks = socialNetworkManager.getInitializedSocialNetworks();
        // Only networks whose getCurrentPerson is non-null get a row. The key is items.size()
        // taken before the add, which is the new row's position. Example: with two networks where
        // only the second is signed in, row 2 maps to index 1.
        for (int i = 0; i < networks.size(); i++) {
            if (networks.get(i).getCurrentPerson() != null) {
                options.put(items.size(), i);
                items.add(Pair.create(getString(R.string.photo_from_s, networks.get(i).getName()),
                        R.drawable.ic_social_network));
            }
        }
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.edit_photo)
                .setAdapter(new EditPhotoAdapter(getActivity(), items),
                        ImageSourceClickListener.create(this, items, options, socialNetworkManager))
                .setOnCancelListener(ImagePickCancelListener.create(this))
                .create();
        // Dismisses the dialog when the view is destroyed, so the dialog does not outlive the
        // fragment's view.
        unsubscribeOnDestroyView(Subscriptions.create(dialog::dismiss));
        dialog.show();
    }

    /**
     * A source was chosen: camera and gallery answer in onActivityResult, a network at once.
     */
    void onImageSourceChosen(List items, SparseArrayCompat options, SocialNetworkManager manager,
                               DialogInterface dialog, int which) {
        Timber.d("image from %s", ((Pair) items.get(which)).first);
        // Camera and gallery rows have no entry in options, so a null index means one of the first
        // two rows: which 0 is the camera, anything else the gallery.
        Integer index = (Integer) options.get(which);
        if (index == null) {
            Intent intent = which == 0 ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(intent, which == 0 ? REQUEST_CAMERA : REQUEST_GALLERY);
            return;
        }
        // The index is looked up again in the manager's current list, so this relies on that list
        // keeping the order it had when the dialog was built.
        SocialNetwork network = manager.getInitializedSocialNetworks().get(index);
        // The row position passes through ImagePickResultFunc and SocialPersonFunc to a value that
        // is used as a URL string. A null value is filtered out, so onImagePicked is not called
        // for it. The chain is tied to the fragment's lifetime through unsubscribeOnDestroy.
        unsubscribeOnDestroy(Observable.just(which)
                .map(ImagePickResultFunc.create(network))
                .map(SocialPersonFunc.getInstance())
                .filter(url -> url != null)
                .subscribe(url -> onImagePicked(Uri.parse((String) url))));
    }

    /**
     * The person signed in to the network (null once logged out).
     */
    static Object currentPerson(SocialNetwork network, Integer position) {
        return network.getCurrentPerson();
    }

    static Object avatarUrl(SocialPerson person) {
        return person.avatarURL;
    }

    /**
     * The address of the person's photo, null when there is none.
     */
    static Object photoUrl(SocialPerson person) {
        return Utils.nullSafe(SocialPersonSupplier.create(person));
    }

    void onImagePickCancelled(DialogInterface dialog) {
        Timber.d("no image picked");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without an Intent, ends here without calling
        // onImagePicked.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_GALLERY) {
            onImagePicked(data.getData());
        } else if (requestCode == REQUEST_CAMERA) {
            // without an output file the camera answers a small bitmap: kept in the cache
            File file = new File(getActivity().getCacheDir(), "photo.jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                onImagePicked(Uri.fromFile(file));
            } catch (IOException e) {
                // A failed write shows the can_not_save_photo message, along with the text "photo
                // not saved".
                Utils.userError(getActivity(), e, getString(R.string.can_not_save_photo), "photo not saved");
            }
        }
    }
}
