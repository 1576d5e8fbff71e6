/*
 * Caches one RecyclerView row's container and its two text views, looked up once by id from the
 * inflated item view so binding code can set them without repeated findViewById calls.
 */
package com.dranenex.newspaperbd.ViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranenex.newspaperbd.R;

public class Div_ViewHolder extends RecyclerView.ViewHolder{
    public LinearLayout linearLayout;
    public TextView d_name, d_id;
    public Div_ViewHolder(@NonNull View itemView) {
        super(itemView);
        linearLayout= itemView.findViewById(R.id.layoutSampleId);
        d_name= itemView.findViewById(R.id.taxtView_DivNameId);
        d_id= itemView.findViewById(R.id.textView_div_slId);
    }
}
