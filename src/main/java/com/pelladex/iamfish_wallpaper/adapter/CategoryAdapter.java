/*
 * Binds a list of categories to cards in a RecyclerView, each showing the category name. The
 * highlighted card is kept in SharedPreferences under Config.POSITION, not in memory. A tap stores
 * the tapped position, passes the tap to the AdapterView.OnItemClickListener given to the
 * constructor, and then rebinds every row so that only the stored position is highlighted. The
 * value lives in the Config.MY_PREFS_NAME file, so a new adapter over the same file shows the same
 * highlight.
 */
package com.pelladex.iamfish_wallpaper.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelladex.iamfish_wallpaper.R;
import com.pelladex.iamfish_wallpaper.config.Config;
import com.pelladex.iamfish_wallpaper.model.Category;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CatHolder> {

    Context context;
    ArrayList<Category> categoryList;
    AdapterView.OnItemClickListener onItemClickListener;
    int selectedPosition = -1;
    SharedPreferences preference;
    SharedPreferences.Editor editor;

    public CategoryAdapter(Context context, ArrayList<Category> categoryList, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.categoryList = categoryList;
        this.onItemClickListener = onItemClickListener;
        // The preferences are opened once here and read on every bind, so a value written by a
        // click shows up on the next rebind.
        preference = context.getSharedPreferences(Config.MY_PREFS_NAME, Context.MODE_PRIVATE);

    }

    @NonNull
    @Override
    public CatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CatHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CatHolder holder, final int position) {
        holder.tvCatName.setText(categoryList.get(position).getCatName());


        // The highlighted card is the one whose position is stored in preferences, not
        // selectedPosition; with nothing stored, position 0 is highlighted.
        if (preference.getInt(Config.POSITION, 0) == position) {
            holder.cvCategory.setCardBackgroundColor(context.getResources().getColor(R.color.selected_category_color));
            holder.tvCatName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.cvCategory.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvCatName.setTextColor(context.getResources().getColor(R.color.black));

        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                editor = context.getSharedPreferences(Config.MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
                // The listener is replaced on each bind, so the stored value is the position this
                // holder was last bound with.
                editor.putInt(Config.POSITION, position);

                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so the rebind below already reads the new position.
                editor.apply();

                // The listener gets a null parent and an id of 0, so it may rely only on the view
                // and the position.
                onItemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), 0);
                // Rebinding every row is what resets the card that was highlighted before back to
                // white.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Finds the name text and the card once per inflated item, so binding does not search the view
     * tree again.
     */
    public class CatHolder extends RecyclerView.ViewHolder {

        TextView tvCatName;
        CardView cvCategory;

        public CatHolder(@NonNull View itemView) {
            super(itemView);
            tvCatName = itemView.findViewById(R.id.tv_cat_name);
            cvCategory = itemView.findViewById(R.id.cv_category);
        }
    }
}
