/*
 * Feeds a RecyclerView with label/value rows built from a list of NumberModel objects. For each
 * position the adapter takes the list element at that same position and uses the position number
 * alone to choose the label text and the getter to read. For example, row 3 shows "Brand" beside
 * getBrand_name() of element 3. Rows are inflated from recyclerview_row, and each holder finds its
 * two TextViews once. The row count is the list size, and labels exist only for positions 0 to 15.
 */
package com.pribezo.vehiclenumberplateinformation.Adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribezo.vehiclenumberplateinformation.Model.NumberModel;
import com.pribezo.vehiclenumberplateinformation.R;

import java.util.List;

public class VehicalNumberAdaptor extends RecyclerView.Adapter<VehicalNumberAdaptor.VehicalNuberViewHolder> {

    /**
     * The list given to the constructor, kept by reference, so later changes to it show up on the
     * next bind; it is read by both getItemCount and onBindViewHolder.
     */
    private List<NumberModel> list;

    @Override
    public VehicalNuberViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Passing the parent with attachToRoot false applies the row layout's params from the
        // parent's type while leaving it to RecyclerView to attach the row.
        View view = inflater.inflate(R.layout.recyclerview_row,viewGroup,false);
        return new VehicalNuberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VehicalNuberViewHolder vehicalNuberViewHolder, int position) {
    // The element is chosen by position too, so element i supplies only the one field that row i
    // displays.
    NumberModel vehicalData = list.get(position);

    // Each case writes both TextViews, because a recycled holder still carries the text of the row
    // it last showed; a position above 15 matches no case, and the holder keeps that old text.
    switch (position){
        case 0:
            vehicalNuberViewHolder.field.setText("Owner Name");
            vehicalNuberViewHolder.value.setText(vehicalData.getOwner_name());
            break;
        case 1:
            vehicalNuberViewHolder.field.setText("Registration Number");
            vehicalNuberViewHolder.value.setText(vehicalData.getLicense_plate());
            break;
        case 2:
            vehicalNuberViewHolder.field.setText("Model");
            vehicalNuberViewHolder.value.setText(vehicalData.getModel());
            break;
        case 3:
            vehicalNuberViewHolder.field.setText("Brand");
            vehicalNuberViewHolder.value.setText(vehicalData.getBrand_name());
            break;
        case 4:
            vehicalNuberViewHolder.field.setText("Vehicle Class");
            vehicalNuberViewHolder.value.setText(vehicalData.getClasses());
            break;
        case 5:
            vehicalNuberViewHolder.field.setText("Engine Number");
            vehicalNuberViewHolder.value.setText(vehicalData.getEngine_number());
            break;
        case 6:
            vehicalNuberViewHolder.field.setText("Chassis No");
            vehicalNuberViewHolder.value.setText(vehicalData.getChassis_number());
            break;
        case 7:
            vehicalNuberViewHolder.field.setText("Fuel Type");
            vehicalNuberViewHolder.value.setText(vehicalData.getFuel_type());
            break;
        case 8:
            vehicalNuberViewHolder.field.setText("Registration Date");
            vehicalNuberViewHolder.value.setText(vehicalData.getRegistration_date());
            break;
        case 9:
            vehicalNuberViewHolder.field.setText("Vehicle Age");
            vehicalNuberViewHolder.value.setText(vehicalData.getVehicle_age());
            break;
        case 10:
            vehicalNuberViewHolder.field.setText("Fitness Upto");
            vehicalNuberViewHolder.value.setText(vehicalData.getFitness_upto());
            break;
        case 11:
            vehicalNuberViewHolder.field.setText("Insurance Expiry Date");
            vehicalNuberViewHolder.value.setText(vehicalData.getInsurance_expiry());
            break;
        case 12:
            vehicalNuberViewHolder.field.setText("RC Status");
            vehicalNuberViewHolder.value.setText(vehicalData.getIsValid());
            break;
        case 13:
            vehicalNuberViewHolder.field.setText("RTO");
            vehicalNuberViewHolder.value.setText(vehicalData.getRto());
            break;
        case 14:
            vehicalNuberViewHolder.field.setText("Rto Code");
            vehicalNuberViewHolder.value.setText(vehicalData.getRto_code());
            break;
        case 15:
            vehicalNuberViewHolder.field.setText("State");
            vehicalNuberViewHolder.value.setText(vehicalData.getState());
            break;
    }

    }

    /**
     * No null check here: getItemCount and onBindViewHolder call methods on the list directly.
     */
    public VehicalNumberAdaptor(List<NumberModel> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // One row per list element, so a list of 16 fills every labelled case, and an empty list
        // shows no rows.
        return list.size();
    }

    /**
     * Looking up field and value once, when the row is inflated, spares each later bind a
     * findViewById search.
     */
    public class VehicalNuberViewHolder extends RecyclerView.ViewHolder {
        TextView field, value;
        public VehicalNuberViewHolder(View itemView) {
            super(itemView);
            field = itemView.findViewById(R.id.field);
            value = itemView.findViewById(R.id.value);

        }
    }
}
