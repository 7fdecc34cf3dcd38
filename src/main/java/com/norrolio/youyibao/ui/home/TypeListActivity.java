/*
 * Shows the category list and opens either the special offers list or a card list for the tapped
 * category. The adapter is bound to the dao's type list before requestAllType runs, and
 * onRequestSuccess hides progress and redraws the list on any successful request, whatever its
 * type.
 */
package com.norrolio.youyibao.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.CategoryAdapter;
import com.norrolio.youyibao.bean.HomePage;
import com.norrolio.youyibao.model.CategoryDao;

public class TypeListActivity extends ToolBarActivity {
    CategoryAdapter adapter;
    CategoryDao dao = new CategoryDao(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_list);
        ListView listView = (ListView) findViewById(R.id.type_list);
        adapter = new CategoryAdapter(this, dao.getTypeList());
        adapter.setHeight(R.dimen.type_size);
        adapter.setWidth(R.dimen.type_size);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter draws, so it picks the tapped
                // category.
                HomePage category = dao.getTypeList().get(position);
                // A state of "1" opens SpecialOffersListActivity; any other value, such as "0",
                // opens CardListActivity. Both intents carry the category's id and title under the
                // same keys.
                if (category.getState().equals("1")) {
                    Intent intent = new Intent(TypeListActivity.this, SpecialOffersListActivity.class);
                    intent.putExtra("id", dao.getTypeList().get(position).getId());
                    intent.putExtra("title", dao.getTypeList().get(position).getTitle());
                    startActivity(intent);
                    AnimUtil.intentSlidIn(TypeListActivity.this);
                } else {
                    Intent intent = new Intent(TypeListActivity.this, CardListActivity.class);
                    intent.putExtra("id", dao.getTypeList().get(position).getId());
                    intent.putExtra("title", dao.getTypeList().get(position).getTitle());
                    startActivity(intent);
                    AnimUtil.intentSlidIn(TypeListActivity.this);
                }
            }
        });
        // The request starts only after the adapter and listener are in place, so the list can
        // redraw as soon as onRequestSuccess arrives.
        dao.requestAllType();
        showProgress(true);
    }

    @Override
    public void onRequestSuccess(int requestType) {
        showProgress(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public String setupToolBarTitle() {
        return "类型列表";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }
}
