// Stand-in for androidx.work.RxWorker (work-rxjava2, not served): a ListenableWorker whose result comes from
// the Single that createWork() returns, run on the worker's background executor.
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {

    private volatile Disposable mDisposable;

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    public abstract Single<Result> createWork();

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        final SettableFuture<Result> future = SettableFuture.create();
        try {
            // The scheduler is fixed to the background executor here, whereas the library's
            // RxWorker takes it from an overridable getBackgroundScheduler(), which this stub does
            // not have.
            Scheduler scheduler = Schedulers.from(getBackgroundExecutor());
            mDisposable = createWork().subscribeOn(scheduler).subscribe(new BiConsumer<Result, Throwable>() {
                @Override
                public void accept(Result result, Throwable error) {
                    if (error != null) {
                        future.setException(error);
                    } else {
                        future.set(result);
                    }
                }
            });
        } catch (Throwable t) {
            future.setException(t);
        }
        return future;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Disposable d = mDisposable;
        if (d != null) {
            d.dispose();
        }
    }
}
