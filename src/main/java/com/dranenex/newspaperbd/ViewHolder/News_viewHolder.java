/*
 * Caches the container layout and logo image of a RecyclerView row, looked up by id once when the
 * holder is built so an adapter can reuse them on every bind.
 */
package com.dranenex.newspaperbd.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranenex.newspaperbd.R;

public class News_viewHolder extends RecyclerView.ViewHolder {
    public LinearLayout linearLayout;
    public TextView textViewNewsName;
    public ImageView imageView;
    public News_viewHolder(@NonNull View itemView) {
        super(itemView);
        linearLayout= itemView.findViewById(R.id.layoutSampleNewsId);
        imageView=itemView.findViewById(R.id.imageViewNewsLogoId);

    }

}
