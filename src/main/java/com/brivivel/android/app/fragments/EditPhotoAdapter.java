/*
 * List adapter for an edit-photo dialog in which each row is a Pair of label text and a drawable
 * resource id. Rows inflate from dialog_edit_photo_item, and the label and icon are set for each
 * position.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.app2014apailstateconference.R;

import java.util.List;

class EditPhotoAdapter extends ArrayAdapter<Pair<String, Integer>> {

    public EditPhotoAdapter(Context context, List<Pair<String, Integer>> actions) {
        // Passing action_text as the text view id lets ArrayAdapter's own getView inflate and
        // recycle the rows.
        super(context, R.layout.dialog_edit_photo_item, R.id.action_text, actions);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Pair<String, Integer> action = getItem(position);
        // The base call puts the Pair's toString into action_text. The lines below overwrite it
        // with the label alone and then set the icon.
        View view = super.getView(position, convertView, parent);

        TextView text = (TextView) view.findViewById(R.id.action_text);
        text.setText(action.first);  // Action
        ImageView icon = (ImageView) view.findViewById(R.id.action_icon);
        icon.setImageResource(action.second);  // Icon

        return view;
    }

}
