/*
 * Shows a person's avatar in an ImageView: a remote picture through Picasso when there is a URL,
 * with a drawn circle of letters as placeholder, error image and fallback. lettersAvatar draws the
 * circle from the initials, and the same text picks its colour, so one name always gets the same
 * colour.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.brivivel.android.app.model.Image;
import com.brivivel.android.app.model.profile.Badge;
import com.squareup.picasso.Picasso;

/**
 * Avatars: a badge's picture, with a circle holding the name's initials until it loads or when
 * there is none.
 */
public final class AvatarUtils {

    /**
     * Fill colours for letters avatars; the hash of the initials picks one.
     */
    private static final int[] COLORS = {0xFF1E88E5, 0xFF43A047, 0xFFF4511E, 0xFF8E24AA, 0xFF00897B};

    private AvatarUtils() {
    }

    public static void loadAvatarForBadge(Context context, Badge badge, ImageView imageView, int sizePx) {
        String name = Utils.nullSafe(() -> badge.attrs.name);
        loadAvatarOrDefault(context, Utils.nullSafe(() -> badge.attrs.icon),
                imageView, lettersAvatar(context, name, sizePx));
    }

    /**
     * Loads the image into the view; the default shows meanwhile, on failure and without an image.
     */
    public static void loadAvatarOrDefault(Context context, Image image, ImageView imageView, Drawable defaultAvatar) {
        // A null image or no URL both fall back to the default without calling Picasso.
        String url = image == null ? null : Utils.nullIfEmptyString(image.getURL());
        if (url == null) {
            imageView.setImageDrawable(defaultAvatar);
        } else {
            Picasso.with(context).load(url).placeholder(defaultAvatar).error(defaultAvatar).into(imageView);
        }
    }

    /**
     * A circle of sizePx with the initials of the name, its colour chosen by the name.
     */
    static BitmapDrawable lettersAvatar(Context context, String name, int sizePx) {
        String letters = initials(name);
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The hash of the initials, modulo the five colours, chooses the fill, so names with the
        // same initials share a colour.
        paint.setColor(COLORS[Math.abs(letters.hashCode()) % COLORS.length]);
        // The circle is centred in the square bitmap with a radius of half the side, so it touches
        // all four edges.
        canvas.drawCircle(sizePx / 2f, sizePx / 2f, sizePx / 2f, paint);
        paint.setColor(Color.WHITE);
        // Text height is 40% of the side, e.g. 38.4 px for a 96 px avatar.
        paint.setTextSize(sizePx * 0.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative and descent positive, so subtracting their half-sum puts the text's
        // visual middle, rather than its baseline, at the centre.
        canvas.drawText(letters, sizePx / 2f, sizePx / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * "Mara Ellison" gives "ME"; no name gives "?".
     */
    static String initials(String name) {
        if (TextUtils.isEmpty(name) || name.trim().isEmpty()) {
            return "?";
        }
        StringBuilder sb = new StringBuilder();
        // Only the first two words count: "alpha beta gamma" gives "AB", and a single word gives
        // one letter.
        for (String word : name.trim().split("\\s+")) {
            if (sb.length() < 2) {
                sb.append(Character.toUpperCase(word.charAt(0)));
            }
        }
        return sb.toString();
    }
}
