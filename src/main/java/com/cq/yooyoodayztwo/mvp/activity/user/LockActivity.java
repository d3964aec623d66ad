/*
 * Shows a four-digit lock pad and leaves all PIN logic to LockPresenter. Digit taps become number
 * calls and the delete key becomes fallBack. The presenter drives the screen back through
 * setImageView for the four indicator dots, setText for the prompt and show for outcome codes. The
 * lockWhere extra, default 1, is handed to the presenter. Outcomes that change the lock set LOCKED
 * or LOCK_CANCEL as the activity result before finishing. Back needs a second press within two
 * seconds to send the task to the background.
 */
package com.cq.yooyoodayztwo.mvp.activity.user;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.presenter.LockPresenter;
import com.cq.yooyoodayztwo.mvp.views.ILockView;

import java.util.ArrayList;
import java.util.List;

public class LockActivity extends BaseActivity implements View.OnClickListener, ILockView {
    /**
     * Indicator views by position, where index 0 is the first slot, so the valid positions are 0
     * to 3.
     */
    private int[] editTextsId = new int[]{R.id.activity_lock_layout_edittext_1,
            R.id.activity_lock_layout_edittext_2,
            R.id.activity_lock_layout_edittext_3,
            R.id.activity_lock_layout_edittext_4};
    /**
     * Ordered so that index i holds the button for digit i. imageButtonXs is filled in this order,
     * and getNumbers returns it that way.
     */
    private int[] imageButtonXsId = new int[]{R.id.lock_layout_buttonNum0,
            R.id.lock_layout_buttonNum1,
            R.id.lock_layout_buttonNum2,
            R.id.lock_layout_buttonNum3,
            R.id.lock_layout_buttonNum4,
            R.id.lock_layout_buttonNum5,
            R.id.lock_layout_buttonNum6,
            R.id.lock_layout_buttonNum7,
            R.id.lock_layout_buttonNum8,
            R.id.lock_layout_buttonNum9};

    private LockPresenter mLockPresenter;
    private List<ImageView> editTexts;
    private List<TextView> imageButtonXs;
    private TextView textview;
    private Button lock_layout_cancel;
    private Button lock_layout_delete;

    private int lockWhere = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_lock;
    }

    @Override
    protected void initView() {

        lockWhere = getIntent().getIntExtra("lockWhere", 1);
        textview = (TextView) findViewById(R.id.activity_lock_layout_textview);
        lock_layout_cancel = (Button) findViewById(R.id.lock_layout_cancel);
        lock_layout_delete = (Button) findViewById(R.id.lock_layout_delete);
        lock_layout_cancel.setOnClickListener(this);
        lock_layout_delete.setOnClickListener(this);
        editTexts = new ArrayList<>();
        imageButtonXs = new ArrayList<>();

        for (int i = 0; i < editTextsId.length; i++) {
            editTexts.add((ImageView) findViewById(editTextsId[i]));
        }
        for (int i = 0; i < imageButtonXsId.length; i++) {
            // The list index equals the digit, which keeps getNumbers aligned with
            // imageButtonXsId.
            imageButtonXs.add(((TextView) findViewById(imageButtonXsId[i])));
            imageButtonXs.get(i).setOnClickListener(this);
        }

        // Created after both view lists are filled, so any call the presenter makes back into this
        // view finds them set.
        mLockPresenter = new LockPresenter(this, lockWhere);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

    }

    @Override
    protected void initBaseData() {

    }

    @Override
    public boolean openLock() {
        return false;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.lock_layout_buttonNum0: {
                mLockPresenter.number(0);
                break;
            }
            case R.id.lock_layout_buttonNum1: {
                mLockPresenter.number(1);
                break;
            }
            case R.id.lock_layout_buttonNum2: {
                mLockPresenter.number(2);
                break;
            }
            case R.id.lock_layout_buttonNum3: {
                mLockPresenter.number(3);
                break;
            }
            case R.id.lock_layout_buttonNum4: {
                mLockPresenter.number(4);
                break;
            }
            case R.id.lock_layout_buttonNum5: {
                mLockPresenter.number(5);
                break;
            }
            case R.id.lock_layout_buttonNum6: {
                mLockPresenter.number(6);
                break;
            }
            case R.id.lock_layout_buttonNum7: {
                mLockPresenter.number(7);
                break;
            }
            case R.id.lock_layout_buttonNum8: {
                mLockPresenter.number(8);
                break;
            }
            case R.id.lock_layout_buttonNum9: {
                mLockPresenter.number(9);
                break;
            }
            // Cancel finishes without setting a result, unlike codes 2 and 100 in show.
            case R.id.lock_layout_cancel: {
                finish();
                break;
            }
            case R.id.lock_layout_delete: {
                mLockPresenter.fallBack();
                break;
            }
        }
    }


    @Override
    public List<TextView> getNumbers() {
        return imageButtonXs;
    }

    @Override
    public void setImageView(int lenth, boolean turnOperation) {
        if (turnOperation) {
            editTexts.get(lenth).setImageResource(R.drawable.ic_password_dot);
        } else {
            editTexts.get(lenth).setImageResource(R.drawable.ic_password_circle);
        }
    }

    @Override
    public void setText(String str) {
        textview.setText(str);
    }

    @Override
    public void show(int coder) {
        // Codes 0 and 1 only show a toast and keep the screen open. Codes 2 and 100 set the
        // LOCK_CANCEL or LOCKED result and finish, and 3 finishes without a message. Code 4 opens
        // LoginActivity and finishes, and any other code does nothing.
        switch (coder) {
            case 0:
                Toast.makeText(this, "不能再回退了", Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(this, "两次密码不同", Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(this, "安全锁已关闭", Toast.LENGTH_LONG).show();
                setResult(Constants.LOCK_CANCEL);
                finish();
                break;
            case 3:
                finish();
                break;
            case 4: {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            }
            case 100:
                Toast.makeText(this, "安全锁已开启", Toast.LENGTH_LONG).show();
                setResult(Constants.LOCKED);
                finish();
                break;
        }
    }


    /**
     * Time of the last back press that showed the hint. 0 means there has been none yet, so the
     * first press always shows it.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed without calling super, so it never finishes this screen and goes to
        // exit instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    public void exit() {
        // Example: a first press at 10000 ms gives 10000 − 0 > 2000, so the hint shows and
        // exitTime becomes 10000. A press at 11500 gives 1500, which is not over 2000, so the task
        // moves to the background. A gap of exactly 2000 also counts as the second press.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次,后台运行", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            // Sends the whole task to the background without finishing this activity, so the lock
            // screen is still in place when the task returns.
            moveTaskToBack(true);
        }
    }
}
