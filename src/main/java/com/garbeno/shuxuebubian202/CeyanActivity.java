/*
 * Shows the textbook catalogue as a list of unit headers and lessons, and opens Zhanshi3Activity
 * with the tapped row's position, title and shengziOr. setData fills mylist with one map per row
 * and splitList with the header rows' maps, and MyAdapter is given both lists. On start,
 * DialogActivity opens while the stored privacy flag reads "false". Two radio buttons switch to
 * the practice and story sections, the menu opens the About page, and pressing back twice within
 * two seconds closes the page.
 */
package com.garbeno.shuxuebubian202;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.garbeno.myapplication003.MyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CeyanActivity extends AppCompatActivity {

    private List<Map<String, String>> mylist = new ArrayList<Map<String, String>>();  //列表总表
    /**
     * Holds the same map objects as mylist, but only for the rows flagged "false" in setData,
     * which are the unit header rows.
     */
    private List<Map<String, String>> splitList = new ArrayList<Map<String, String>>();  //分割处
    private long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ceyan);
        //隐私声明
        SharedPreferences share = getSharedPreferences("yingsi", MODE_PRIVATE);
        // A missing key also yields "false", so the dialog opens on every creation until a
        // different value is stored under yingsiOk.
        String yingsiOk = share.getString("yingsiOk", "false");
        if (yingsiOk.equals("false")) {
            Intent intent = new Intent(CeyanActivity.this, DialogActivity.class);
            startActivity(intent);
        }

        ListView list = findViewById(R.id.MyListView);//找到listView

        // Must run before the adapter is built, because the adapter is handed the lists that
        // setData fills.
        setData();//设置数据
        //给listView适配数组
        MyAdapter adapter = new MyAdapter(this, mylist, splitList);
        list.setAdapter(adapter);

        //设置页面飞跃 练习
        RadioButton lianxiButton = findViewById(R.id.radioButton2);
        lianxiButton.setOnClickListener(new RadioButton.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 初始化一个显式Intent对象
                Intent intent = new Intent();
                // 设定Intent对象的原始组件
                intent.setClass(CeyanActivity.this, LianxiActivity.class);
                // If LianxiActivity is already in the task, the activities above it are removed
                // rather than a new copy being stacked on top, so switching sections does not keep
                // growing the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        //设置页面飞跃 知识故事
        RadioButton gushiButton = findViewById(R.id.radioButton3);
        gushiButton.setOnClickListener(new RadioButton.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 初始化一个显式Intent对象
                Intent intent = new Intent();
                // 设定Intent对象的原始组件
                intent.setClass(CeyanActivity.this, GushiActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });



        //设置列表点击事件
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // The cast expects the adapter to return this position's row map from mylist.
                Map<String, String> result = (Map<String, String>) parent
                        .getItemAtPosition(position);

                Intent intent = new Intent(CeyanActivity.this,
                        Zhanshi3Activity.class);


                Bundle bundle = new Bundle();

                // 把  题目编号（kebenNum，string）  传
                String kebenNum = "" + position;
                bundle.putCharSequence("kebenNum", kebenNum);

                // 把  题目名称（kebenName，string）  传
                String kebenName = result.get("itemTitle");
                // Concatenating with "" turns a missing title into the text "null" instead of
                // passing null.
                bundle.putCharSequence("kebenName", "" + kebenName);

                // 把  shengziOr（string）  传
                String shengziOr = result.get("shengziOr");
                // Header rows carry "no" and lesson rows carry "yes". Header rows are clickable
                // here too and send their own position.
                bundle.putCharSequence("shengziOr", shengziOr);

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    //设置菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    //点击action_cart时执行的操作 关于
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_cart:
                Intent intent = new Intent();
                intent.setClass(CeyanActivity.this, AboutActivity.class);
                // NO_HISTORY keeps AboutActivity out of the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
        }
        // Every item, action_cart included, ends in the superclass call, and its result is what
        // gets returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the rows in display order. A row's index in this array is the position later passed
     * to Zhanshi3Activity.
     */
    private void setData() {
        // 每行：标题，是否为课时（"false"表示单元分隔行），shengziOr
        String[][] kebenMulu = {
                {"第一单元 大数的认识", "false", "no"}, //课本
                {"1、亿以内数的认识 第1节 读法和写法", "true", "yes"},
                {"1、亿以内数的认识 第2节 大小比较", "true", "yes"},
                {"1、亿以内数的认识 第3节 改写及求近似数", "true", "yes"},
                {"2、数的产生、十进制计数法和亿以上数的认识", "true", "yes"},
                {"3、计算工具的认识、算盘、计算器", "true", "yes"},
                {"第二单元 公顷和平方千米", "false", "no"}, //课本
                {"公顷和平方千米", "true", "yes"},
                {"第三单元 角的度量", "false", "no"}, //课本
                {"第1节 线段、直线、射线和角", "true", "yes"},
                {"第2节 角的度量", "true", "yes"},
                {"第3节 角的分类 画角", "true", "yes"},
                {"第四单元 三位数乘两位数", "false", "no"}, //课本
                {"第1节 三位数乘两位数的笔算", "true", "yes"},
                {"第2节 因数中间或末尾有0的乘法", "true", "yes"},
                {"第3节 积的变化规律", "true", "yes"},
                {"第4节 数量关系", "true", "yes"},
                {"第五单元 平行四边形和梯形", "false", "no"}, //课本
                {"第1节 平行与垂直", "true", "yes"},
                {"第2节 平行四边形和梯形", "true", "yes"},
                {"第六单元 除数是两位数的除法", "false", "no"}, //课本
                {"1、口算除法", "true", "yes"},
                {"2、笔算除法 第1节 除数是整十数 ", "true", "yes"},
                {"2、笔算除法 第2节 除数接近整十数", "true", "yes"},
                {"2、笔算除法 第3节 除数不接近整十数", "true", "yes"},
                {"2、笔算除法 第4节 商是两位数", "true", "yes"},
                {"2、笔算除法 第5节 商的变化规律", "true", "yes"},
                {"第七单元 条形统计图", "false", "no"}, //课本
                {"条形统计图", "true", "yes"},
                {"第八单元 数学广角-优化", "false", "no"}, //课本
                {"数学广角-优化", "true", "yes"},
                {"第九单元 总复习", "false", "no"}, //课本
                {"领域一 数与代数", "true", "yes"},
                {"领域二 图形与几何", "true", "yes"},
                {"领域三 统计与运筹", "true", "yes"}
        };

        // The row count of kebenMulu must equal the length of Zhanshi3Activity's daan, as the
        // position picks the answer image.
        for (int i = 0; i < kebenMulu.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("itemTitle", kebenMulu[i][0]);
            map.put("shengziOr", kebenMulu[i][2]);
            mylist.add(map);
            // Only rows whose second field is the "false" literal go into splitList. The same map
            // goes into both lists, so any change to it shows in both.
            if (kebenMulu[i][1] == "false") {
                splitList.add(map);
            }
        }

    }

    // 连续按两次返回键就退出
    private boolean mIsExit;

    /**
     * The first back press only shows a warning and arms mIsExit, and a second press before the
     * 2000 ms reset finishes the page. For example, pressing at 0 s and again at 1.5 s exits,
     * while pressing again at 2.5 s just shows the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                finish();
            } else {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mIsExit = true;
                // This Handler is created on the main thread, so the reset also runs there and
                // cannot interleave with onKeyDown.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000); // 两秒后重置退出标记
            }
            // Back is consumed in both branches, so the default back action never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
