package club.welneno.aff;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import club.welneno.aff.fragment.HomeFragment;
import club.welneno.aff.fragment.MiddleFragment;

/**
 * The start: shows HomeFragment, and the two tabs put HomeFragment or MiddleFragment into the
 * container in place of the other. One instance of each is kept, so their cached roots are reused.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private HomeFragment homeFragment = new HomeFragment();
    private MiddleFragment middleFragment = new MiddleFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tab_home).setOnClickListener(this);
        findViewById(R.id.tab_middle).setOnClickListener(this);
        show(homeFragment);
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                show(homeFragment);
                break;
            case R.id.tab_middle:
                show(middleFragment);
                break;
        }
    }
}
