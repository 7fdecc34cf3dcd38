/*
 * Builds the category screen by hand once the category request succeeds: each top-level category
 * becomes an inflated row with its icon, name and a grid of its second-level categories, appended
 * to a container. Tapping a grid cell opens CardListActivity for that second-level category.
 * Nothing appears until onRequestSuccess runs, since onCreate only starts the request and shows
 * progress.
 */
package com.norrolio.youyibao.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.CategoryTypeAdapter;
import com.norrolio.youyibao.bean.Category;
import com.norrolio.youyibao.model.CategoryDao;
import com.norrolio.youyibao.utils.Constants;

public class TypeListActivity2 extends ToolBarActivity {
    LinearLayout linearLayout;


    CategoryDao dao = new CategoryDao(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_list2);
        linearLayout = (LinearLayout) findViewById(R.id.type_linearLayout);
        dao.requestAllNewType();
        showProgress(true);
    }

    @Override
    public void onRequestSuccess(int requestType) {
        showProgress(false);

        // requestType is not checked; each category in the dao's list adds one row.
        for (final Category category : dao.getCategoryList()) {


            // Inflating with a null root means the row's own layout_ attributes are not applied;
            // addView below gives it the container's default layout params.
            View categoryItem = getLayoutInflater().inflate(R.layout.item_type, null, false);
            ImageView tag = (ImageView) categoryItem.findViewById(R.id.type_tag);

            // The icon is loaded only when the category has an image path, and its address is
            // Constants.IMAGE_URL followed by that path; otherwise the tag keeps what the item
            // layout sets.
            if (!StringUtils.isNull(category.getImg())) {
                Arad.imageLoader.load(Constants.IMAGE_URL + category.getImg())
                        .into(tag);
            }

            TextView title = (TextView) categoryItem.findViewById(R.id.type_name);
            title.setText(category.getName());
            GridView gridView = (GridView) categoryItem.findViewById(R.id.type_gridView);

            CategoryTypeAdapter adapter = new CategoryTypeAdapter(this, category.getSecondList());
            gridView.setAdapter(adapter);
            // The listener captures this loop's category, so each grid indexes its own
            // second-level list: position 2 in a row opens the third entry of that row's category.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Category secondCategory = category.getSecondList().get(position);
                    Intent intent = new Intent(TypeListActivity2.this, CardListActivity.class);
                    intent.putExtra("id", secondCategory.getId());
                    intent.putExtra("title", secondCategory.getName());
                    startActivity(intent);
                    AnimUtil.intentSlidIn(TypeListActivity2.this);
                }
            });

            linearLayout.addView(categoryItem);
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "更多分类";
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
