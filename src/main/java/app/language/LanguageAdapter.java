/*
 * Lists language names in a RecyclerView and ticks the row whose text equals selectedLanguage.
 * Rows come from displayedLanguages, which getFilter narrows from allLanguages. Each bound row
 * gets a LanguageClickListener that changes selectedLanguage and refreshes the list. The owner
 * fills both lists, and they may be the same ArrayList, as in the language dialog.
 */
package app.language;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import remove.backgroundchanger.photoeditor.R;

final
public class LanguageAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Compared with each row's text, so it must hold a display name, not a code; it is "Default"
     * until the owner sets it.
     */
    public String selectedLanguage;//当前所选的语言

    public ArrayList<String> displayedLanguages;//显示的语言列表

    public ArrayList<String> allLanguages;//全部语言列表

    public LanguageAdapter()
    {
        super();
        this.selectedLanguage = "Default";
        this.displayedLanguages = new ArrayList();
        this.allLanguages = new ArrayList();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,@SuppressLint("RecyclerView")int i)
    {
        LanguageAdapter.LanguageViewHolder holder = (LanguageAdapter.LanguageViewHolder) viewHolder;
        String language = (String)this.displayedLanguages.get(i);
        holder.label.setText((CharSequence)language);
        // After a click, notifyDataSetChanged rebinds every row, so this comparison leaves only
        // the new match checked.
        boolean isSelected = TextUtils.equals((CharSequence)language,
                (CharSequence)this.selectedLanguage);
        holder.checkBox.setChecked(isSelected);
        // A new listener is made on each bind, capturing this row's text and position.
        holder.container.setOnClickListener(new LanguageClickListener(this,language,i,holder));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,int type)
    {
        View v;
        v = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_db_row_language,viewGroup,false);
        return new LanguageViewHolder(v);
    }

    @Override
    public Filter getFilter()
    {
        Filter filter = new Filter() {
            @Override
            public Filter.FilterResults performFiltering(CharSequence constraint) {
                ArrayList<String> filteredList;

                // The empty check runs before trimming, so a constraint of spaces becomes an empty
                // pattern that every name contains, which gives a new list of all names. An empty
                // constraint returns allLanguages itself.
                if(constraint.length() == 0) {
                    filteredList = allLanguages;
                } else {

                    filteredList = new ArrayList<>();
                    String pattern = constraint.toString().toLowerCase().trim();
                    for(String language: allLanguages) {
                        // Case-insensitive substring match: the pattern "de" keeps both "Deutsch"
                        // and "Nederlands".
                        if(language.toLowerCase().contains(pattern)) {
                            filteredList.add(language);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs performFiltering on a worker thread and delivers here on the main
                // thread, where the list is swapped and every row rebound.
                displayedLanguages = (ArrayList) results.values;
                notifyDataSetChanged();
            }
        };

        return filter;
    }

    @Override
    public int getItemCount()
    {
        return this.displayedLanguages.size();
    }

    //语言项布局元件
    final
    public class LanguageViewHolder extends RecyclerView.ViewHolder
    {
        public TextView label;

        public CheckBox checkBox;

        public LinearLayout container;

        public LanguageViewHolder(@NonNull View itemView)
        {
            super(itemView);
            this.label = (TextView)itemView.findViewById(R.id.tag_title);
            this.checkBox = (CheckBox)itemView.findViewById(R.id.checkbox);
            this.container = (LinearLayout)itemView.findViewById(R.id.container);
        }
    }
}
