/*
 * Backs a RecyclerView of languages in which each row shows a flag and a name, and the row whose
 * code equals selectedCode gets the selected colour. A tap stores that code, tells the
 * LanguageClickHandler and rebinds every row so the earlier highlight clears. getFilter builds a
 * new list of matches from the full list and swaps it in as shownLanguages, which onBindViewHolder
 * and getItemCount both read. The full list itself is never changed.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.translate.to.all.languages.free.audio.translation.LanguageClickHandler;
import com.tortator.translate.to.all.languages.free.audio.translation.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import models.LanguageItem;

/**
 * Lists the languages; the filter keeps those whose name contains the typed text, ignoring case.
 * The picked language is highlighted.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> implements Filterable {
    private final Context context;
    /**
     * The full list the filter always searches. The constructor stores the caller's list itself,
     * so the adapter shares it with the caller.
     */
    private final List<LanguageItem> languages;
    /**
     * The rows shown now. It starts as the full list, and publishResults replaces it instead of
     * editing it.
     */
    private List<LanguageItem> shownLanguages;
    private final LanguageClickHandler clickHandler;
    /**
     * Null until the first tap, so no row is highlighted at first. It holds a code, not a
     * position, so the highlight stays on the right language after filtering reorders the rows.
     */
    private String selectedCode;

    public LanguageAdapter(Context context, List<LanguageItem> languages, LanguageClickHandler clickHandler) {
        this.context = context;
        this.languages = languages;
        this.shownLanguages = languages;
        this.clickHandler = clickHandler;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LanguageItem item = shownLanguages.get(position);
        holder.flag.setImageResource(item.getFlag());
        holder.name.setText(item.getName());
        // equals is called on the item's code, so a null selectedCode simply matches no row.
        holder.itemView.setBackgroundColor(item.getCode().equals(selectedCode)
                ? ContextCompat.getColor(context, R.color.language_selected) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            selectedCode = item.getCode();
            clickHandler.onLanguageClick(item);
            // A whole-list refresh rebinds both the newly picked row and the one highlighted
            // before it.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return shownLanguages.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Both sides are lower-cased with Locale.ROOT, so typing "SPA" finds "Spanish". An
                // empty query is contained in every name, which brings back the full list.
                String query = constraint.toString().toLowerCase(Locale.ROOT);
                List<LanguageItem> matches = new ArrayList<>();
                for (LanguageItem item : languages) {
                    if (item.getName().toLowerCase(Locale.ROOT).contains(query)) {
                        matches.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs after performFiltering has finished, and the list it swaps in is a new one
                // built by that call.
                shownLanguages = (List<LanguageItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.imageViewFlag);
            name = itemView.findViewById(R.id.textViewLanguage);
        }
    }
}
