/*
 * Coroutine body given a wallpaper, the set-as fragment and a target: it looks up an image URL on
 * the IO dispatcher, then, back in its caller's context, either hands URL and target to
 * fragment.loadImage or calls ArgsRunnable.restore on the fragment.
 */
package app.wallpaper;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.request.RequestManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import tasks.ArgsRunnable;

// Finds an image URL for a wallpaper without one (detail fetch, else its thumbnail), then loads it.
public final class LoadWallpaperJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final Wallpaper wallpaper;
    private final SetAsWallpaperFragment fragment;
    private final Integer target;
    /**
     * Resume point: 0 before the IO lookup starts, 1 once it has been launched.
     */
    private int label;

    public LoadWallpaperJob(Wallpaper wallpaper, SetAsWallpaperFragment fragment, Integer target, Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
        this.wallpaper = wallpaper;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new LoadWallpaperJob(wallpaper, fragment, target, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Each call builds a fresh instance, so label is never shared between runs.
        return new LoadWallpaperJob(wallpaper, fragment, target, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            // label is set before withContext, so when the suspended lookup resumes this method
            // skips straight to reading result as the URL.
            result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> findUrl(), this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        }
        String url = (String) result;
        // An empty URL or a fragment no longer added restores the fragment through ArgsRunnable
        // instead of loading.
        if (url.length() > 0 && fragment.isAdded()) {
            fragment.loadImage(url, target);
        } else {
            ArgsRunnable.restore(fragment);
        }
        return Unit.INSTANCE;
    }

    private String findUrl() {
        try {
            String url = RequestManager.getInstance().getApiService().getWallpaper(wallpaper.key).execute().body().data
                    .getContent().getImageUrl();
            // An empty detail URL also falls through to the thumbnail.
            if (url.length() > 0) return url;
        } catch (Exception e) {
            // fall back to the thumbnail
        }
        // Any failure of the detail fetch, such as a null body, ends here; a missing thumbnail
        // gives an empty string.
        return wallpaper.getThumbUrl() == null ? "" : wallpaper.getThumbUrl();
    }
}
