/*
 * Caches letters avatars in a map keyed by name and pixel size, so rows showing the same person at
 * the same size reuse one bitmap instead of drawing it again. The map grows with every new key and
 * lives as long as the helper.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.brivivel.android.app.model.profile.Badge;

import java.util.HashMap;
import java.util.Map;

/**
 * Letters avatars for the rows of a list, each made once per name and size and shared by the
 * rows that show it.
 */
public class AvatarUtils$AvatarHoldersHelper<VH> {

    private final Map<String, BitmapDrawable> avatars = new HashMap<>();

    public BitmapDrawable getAvatarDrawable(Context context, VH holder, ImageView imageView, Badge badge, int sizePx) {
        String name = Utils.nullSafe(() -> badge.attrs.name);
        // For example, the name "alpha beta" at 96 px gives the key "alpha beta/96".
        String key = name + "/" + sizePx;
        BitmapDrawable avatar = avatars.get(key);
        if (avatar == null) {
            avatar = AvatarUtils.lettersAvatar(context, name, sizePx);
            avatars.put(key, avatar);
        }
        return avatar;
    }
}
