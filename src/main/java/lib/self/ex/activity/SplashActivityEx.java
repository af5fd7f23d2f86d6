package lib.self.ex.activity;

/**
 * Splash screen: {@link #goPast()} runs once, {@link #getPastDelay()} ms after the views are set.
 */
public abstract class SplashActivityEx extends ActivityEx {

    private final Runnable mPast = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                goPast();
            }
        }
    };

    @Override
    public void initData() {
    }

    @Override
    public void initTitleBar() {
    }

    @Override
    public void findViews() {
    }

    @Override
    public void setViewsValue() {
        asyncRunDelay(mPast, getPastDelay());
    }

    protected long getPastDelay() {
        return 0;
    }

    /**
     * Leaves the splash (usually starts the next screen and finishes).
     */
    protected void goPast() {
    }
}
