/*
 * One class serving four callback interfaces, where the constructor used decides what target
 * holds. With a DeferredLifecycleHelper it replays queued lifecycle steps once a delegate exists.
 * With a PendingIntent it forwards a remote call. With a zzfi it routes log messages by level, and
 * with a zzkt it passes network responses on. Each callback casts target to its own type, so
 * calling one that does not match the constructor throws ClassCastException for a non-null target.
 */
package lifecycle;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.measurement.internal.zzef;
import com.google.android.gms.measurement.internal.zzfi;
import com.google.android.gms.measurement.internal.zzkt;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import location.TaskCompletionCallback;

import measurement.NetworkResponseCallback;

/**
 * Shared callback that forwards each call to the object it was created with.
 *
 */
public final class DelegateHandler implements OnDelegateCreatedListener, RemoteCall, zzr, NetworkResponseCallback {

    /**
     * Typed as Object because the four constructors store different types, and each callback casts
     * it back to the type it expects.
     */
    public final Object target;

    public DelegateHandler(DeferredLifecycleHelper target) {
        this.target = target;
    }

    @Override
    public void onDelegateCreated(LifecycleDelegate lifecycleDelegate) {
        DeferredLifecycleHelper helper = (DeferredLifecycleHelper) this.target;
        // The delegate is stored before any queued step is applied.
        helper.a = lifecycleDelegate;
        // Applies every queued step in list order, then empties the list so that no step is
        // replayed on a later call, and sets b to null.
        for (final Iterator i = helper.c.iterator(); i.hasNext(); ) {
            ((LifecycleStep) i.next()).apply(((DeferredLifecycleHelper) this.target).a);
        }
        ((DeferredLifecycleHelper) this.target).c.clear();
        ((DeferredLifecycleHelper) this.target).b = null;
    }

    public DelegateHandler(PendingIntent target) {
        this.target = target;
    }

    @Override
    public void accept(Object api, Object taskCompletionSource) throws RemoteException {
        // Both arguments are cast, so an api or source of the wrong type throws ClassCastException
        // before the call. The source is wrapped in a TaskCompletionCallback for the service's zzs
        // call.
        PendingIntent pendingIntent = (PendingIntent) this.target;
        zzaz service = (zzaz) api;
        TaskCompletionSource source = (TaskCompletionSource) taskCompletionSource;
        ((zzaz) service).zzs(pendingIntent, new TaskCompletionCallback(source));
    }

    public DelegateHandler(zzfi target) {
        this.target = target;
    }

    /**
     * Picks the log channel for the level and flags, then logs the message
     * with up to three arguments.
     */
    @Override
    public void zza(int level, String tag, List args, boolean primaryFlag, boolean secondaryFlag) {
        zzef logger;
        // Levels 1, 2, 4 and 5 have their own channels, and any other level, including 3, falls to
        // zzi. For levels 2 and 5, primaryFlag wins first, and otherwise secondaryFlag picks
        // between two channels. For example, level 5 with primaryFlag false and secondaryFlag true
        // logs through zzk.
        switch (level) {
            case 1:
                logger = ((zzfi) this.target).zzt.zzay().zzc();
                break;
            case 2:
                if (primaryFlag) {
                    logger = ((zzfi) this.target).zzt.zzay().zzh();
                } else if (!secondaryFlag) {
                    logger = ((zzfi) this.target).zzt.zzay().zze();
                } else {
                    logger = ((zzfi) this.target).zzt.zzay().zzd();
                }
                break;
            case 4:
                logger = ((zzfi) this.target).zzt.zzay().zzj();
                break;
            case 5:
                if (primaryFlag) {
                    logger = ((zzfi) this.target).zzt.zzay().zzm();
                } else if (!secondaryFlag) {
                    logger = ((zzfi) this.target).zzt.zzay().zzl();
                } else {
                    logger = ((zzfi) this.target).zzt.zzay().zzk();
                }
                break;
            default:
                logger = ((zzfi) this.target).zzt.zzay().zzi();
                break;
        }
        // The argument count picks the call. One, two or three arguments are passed through as
        // given, while zero or more than three log only the tag. For example, four arguments call
        // zza(tag) and drop all of them.
        int size = args.size();

        if (size == 1) {
            logger.zzb(tag, args.get(0));
        } else if (size == 2) {
            logger.zzc(tag, args.get(0), args.get(1));
        } else if (size != 3) {
            logger.zza(tag);
        } else {
            logger.zzd(tag, args.get(0), args.get(1), args.get(2));
        }
    }

    public DelegateHandler(zzkt target) {
        this.target = target;
    }

    /**
     * All five response values are passed unchanged to the target's h.
     */
    @Override
    public void onResponse(String source, int status, Throwable error, byte[] response, Map headers) {
        ((zzkt) this.target).h(source, status, error, response, headers);
    }
}
