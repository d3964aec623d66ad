/*
 * Test console for building a named message from user-entered key/value rows and sending it with
 * AC.sendToService. Rows live in the activity's lists, which the adapter shares by reference; each
 * row's two text fields write straight back into its para object as the user types. send reads the
 * rows, builds an ACMsg named after the text in et_jiekou_name, and reports progress and the
 * result through handler, which updates the button and message text.
 */
package com.cq.yooyoodayztwo.text;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.utils.CL;
import com.cq.yooyoodayztwo.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class TextActivity extends BaseActivity implements View.OnClickListener {
    private Button bt_send;
    private ListView lv_para_lsits;
    private mBaseAdapter madapter;
    private AutoCompleteTextView et_jiekou_name;
    private ImageButton ib_add;
    private TextView tv_masg;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it is tied to
     * the main looper and handleMessage runs there; the callbacks post to it rather than touching
     * views. What 2 counts a send and shows the attempt number; what 1 shows the reply or error
     * text with the same count.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    tv_masg.setText((String) msg.obj);
                   bt_send.setText("发送成功"+i);
                    break;
                case 2:
                    i++;
                    bt_send.setText("发送中，请耐心等候"+i+"次");
                    break;
            }
        }
    };
    private List<para> lists = new ArrayList<>();
    /**
     * Number of sends started; increased only when handler receives what 2, never reset.
     */
    private int i = 0;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    public void initView() {
        bt_send = (Button) findViewById(R.id.bt_send);
        et_jiekou_name = (AutoCompleteTextView) findViewById(R.id.et_jiekou_name);
        ArrayAdapter<String> adapter;
        String[] countries = getResources().getStringArray(R.array.text_arrys);
        adapter =
                new ArrayAdapter<String>(this,R.layout.text_list_item,countries);
        et_jiekou_name.setAdapter(adapter);

        lv_para_lsits = (ListView) findViewById(R.id.lv_para);
        ib_add = (ImageButton) findViewById(R.id.ib_add);
        tv_masg = (TextView) findViewById(R.id.tv_masg);
        bt_send.setOnClickListener(this);
        ib_add.setOnClickListener(this);

         madapter = new mBaseAdapter(this,lists);
        lv_para_lsits.setAdapter(madapter);
    }

    @Override
    public boolean openLock() {
        return false;
    }

    @Override
    protected void initBaseData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_send:
                // getLists returns the same list object as lists, because the adapter was built
                // with it and ref is only ever passed lists.
                send(madapter.getLists());
                break;
            case R.id.ib_add:
                lists.add(new para());
                // Re-passing the same list just triggers notifyDataSetChanged so the new empty row
                // appears.
                madapter.ref(lists);
                break;
        }
    }

    private void send(List<para> lists) {
        Message message = handler.obtainMessage();
        message.what = 2;
        handler.sendMessage(message);
        String jiekouname = et_jiekou_name.getText().toString().trim();
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName(jiekouname);
        for(para p:lists){
            String s =p.getValue();
            // Rows with an empty name are skipped. A value starting with '#' has the rest passed
            // through CL.strToLong and that result is stored: name count, value #12 puts
            // CL.strToLong("12"); name mode, value on puts the string on.
            if(!p.getName().equals("") && s.startsWith("#")){
                acMsg.put(p.getName(), CL.strToLong(s.substring(1)));
            }else if(!p.getName().equals("")){
                acMsg.put(p.getName(), s);
            }
        }
        Log.d("text","***************sendToService*********************");
        // Success and error both post what 1, so tv_masg shows either acMsg.toString() or the
        // exception text, and the button shows the same count.
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = acMsg.toString();
                handler.sendMessage(message);

            }

            @Override
            public void error(ACException e) {
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = e.toString();
                handler.sendMessage(message);
            }
        });
    }

    public class para{
        private  String name = "";
        private  String value = "";

        public para(){

        }
        /**
         * Argument order is value first, then name.
         */
        public para(String value,String name){
            this.value = value;
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    class mBaseAdapter extends BaseAdapter{
        private Context context;
        private List<para> maps;

        public mBaseAdapter(Context context,List<para> maps){
            this.context=context;
            this.maps=maps;
        }

        public List<para> getLists(){
            return maps;
        }

        public void ref(List<para> maps){
            this.maps=maps;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return maps.size();
        }

        @Override
        public Object getItem(int position) {
            return maps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused; each call inflates a fresh row, so watchers never pile up
            // on a recycled view or write into another row's para.
            final View itemView = LayoutInflater.from(context).inflate(R.layout.activity_text_item, null);
                // Captured for the watchers, which look up the row's para by this position in maps
                // each time the text changes.
                final int index = position;
            ArrayAdapter<String> adapter;
            String[] countries = getResources().getStringArray(R.array.text_arrys);
            AutoCompleteTextView et_n = (AutoCompleteTextView) itemView.findViewById(R.id.et_n);
            adapter =
                    new ArrayAdapter<String>(context,R.layout.text_list_item,countries);
            et_n.setAdapter(adapter);
            AutoCompleteTextView et_p = (AutoCompleteTextView) itemView.findViewById(R.id.et_p);
            et_n.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // beforeTextChanged stores the old text and onTextChanged then overwrites it
                    // with the new text, so after each edit the name matches the field.
                    maps.get(index).setName(String.valueOf(charSequence) );
                }
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    //输入框输入修改集合item key
                    maps.get(index).setName(String.valueOf(charSequence));
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            et_p.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Typed values are stored trimmed: a value of " #5 " becomes "#5" and still
                    // takes the '#' branch in send.
                    String string=String.valueOf(charSequence).toString().trim();
                    //输入框输入修改集合item value
                    maps.get(index).setValue(string);
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String string=String.valueOf(charSequence).toString().trim();
                    //输入框输入修改集合item value
                    maps.get(index).setValue(string);
                }
                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            // Set after the watchers are attached, so filling the fields also fires them and
            // writes the same text back into the para, trimming the value again on the way.
            et_n.setText(maps.get(index).getName());
            et_p.setText(maps.get(index).getValue());
            return itemView;
        }
    }
}
