/*
 * Extends RxWorker, handing the context and work parameters straight to its constructor and
 * supplying createWork, the Single-returning hook RxWorker runs for the job.
 */
package lib.self.ex;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import io.reactivex.Single;

public class BaseWorker extends RxWorker {


    public BaseWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        return null;
    }
}
