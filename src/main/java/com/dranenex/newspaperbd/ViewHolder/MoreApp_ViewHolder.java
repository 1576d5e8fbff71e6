/*
 * Caches the single image view of a RecyclerView row, found once by id in the item view so an
 * adapter can set the icon while binding.
 */
package com.dranenex.newspaperbd.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranenex.newspaperbd.R;

public class MoreApp_ViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageViewAppIcon;
    public MoreApp_ViewHolder(@NonNull View itemView) {
        super(itemView);
        imageViewAppIcon=itemView.findViewById(R.id.imageViewMoreAppId);
    }

}
