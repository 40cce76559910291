/*
 * Holds the three arguments a region map screen needs: a date, a region name and an array of map
 * points. fromBundle reads them from an incoming Bundle and rejects any that are missing or null;
 * toBundle writes them back; Builder assembles a new set in code. Every path stores the values in
 * a raw map under the keys date, regionName and regionsPoints, and the getters cast them back to
 * their types. The private constructor and Builder each copy the map they receive, so an instance
 * and the builder that made it do not share one map.
 */
package me.solvotix.android.presentation.maps.regiones;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.HashMap;

import app.home.BundleChecks;

public class RegionsMapFragmentArgs implements NavArgs {
    /**
     * Filled by fromBundle or Builder.build; on an instance from the public no-arg constructor the
     * map is empty and every getter returns null.
     */
    public final HashMap arguments = new HashMap();

    public RegionsMapFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private RegionsMapFragmentArgs(HashMap argumentsMap) {
        // Copies the entries so later changes to the builder's map do not reach this instance; the
        // points array itself is still the same object.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RegionsMapFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RegionsMapFragmentArgs __result = new RegionsMapFragmentArgs();
        // The date check goes through BundleChecks.containsRequired, while the other two arguments
        // use bundle.containsKey directly.
        if (BundleChecks.containsRequired(RegionsMapFragmentArgs.class, bundle, "date")) {
            String date;
            date = bundle.getString("date");
            // Each required argument must be both present and non-null, and either failure throws
            // IllegalArgumentException, so a returned instance holds all three keys with non-null
            // values.
            if (date == null) {
                throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("date", date);
        } else {
            throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("regionName")) {
            String regionName;
            regionName = bundle.getString("regionName");
            if (regionName == null) {
                throw new IllegalArgumentException("Argument \"regionName\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("regionName", regionName);
        } else {
            throw new IllegalArgumentException("Required argument \"regionName\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("regionsPoints")) {
            LatLng[] regionsPoints;
            // getParcelableArray returns Parcelable[], which cannot be cast to LatLng[], so the
            // elements are copied into a new LatLng array of the same length; four points give a
            // LatLng[4], and an element that is not a LatLng makes arraycopy throw
            // ArrayStoreException.
            Parcelable[] __array = bundle.getParcelableArray("regionsPoints");
            if (__array != null) {
            regionsPoints = new LatLng[__array.length];
            System.arraycopy(__array, 0, regionsPoints, 0, __array.length);
            } else {
                // A null array reaches the null check just below and is rejected there.
                regionsPoints = null;
            }
            if (regionsPoints == null) {
                throw new IllegalArgumentException("Argument \"regionsPoints\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("regionsPoints", regionsPoints);
        } else {
            throw new IllegalArgumentException("Required argument \"regionsPoints\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDate() {
        return (String) arguments.get("date");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRegionName() {
        return (String) arguments.get("regionName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LatLng[] getRegionsPoints() {
        return (LatLng[]) arguments.get("regionsPoints");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Writes only the keys present in the map, so the bundle from a fully built instance
        // passes fromBundle and yields equal values.
        Bundle __result = new Bundle();
        if (arguments.containsKey("date")) {
            String date = (String) arguments.get("date");
            __result.putString("date", date);
        }
        if (arguments.containsKey("regionName")) {
            String regionName = (String) arguments.get("regionName");
            __result.putString("regionName", regionName);
        }
        if (arguments.containsKey("regionsPoints")) {
            LatLng[] regionsPoints = (LatLng[]) arguments.get("regionsPoints");
            // The points go in as a Parcelable array, the form fromBundle reads back with
            // getParcelableArray.
            __result.putParcelableArray("regionsPoints", regionsPoints);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        RegionsMapFragmentArgs that = (RegionsMapFragmentArgs) object;
        if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
            return false;
        }
        if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
            return false;
        }
        if (arguments.containsKey("regionName") != that.arguments.containsKey("regionName")) {
            return false;
        }
        if (getRegionName() != null ? !getRegionName().equals(that.getRegionName()) : that.getRegionName() != null) {
            return false;
        }
        if (arguments.containsKey("regionsPoints") != that.arguments.containsKey("regionsPoints")) {
            return false;
        }
        if (getRegionsPoints() != null ? !getRegionsPoints().equals(that.getRegionsPoints()) : that.getRegionsPoints() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines the values with multiplier 31 in the order equals checks them; the points add
        // Arrays.hashCode, which is 0 for null and otherwise depends on the elements, so two
        // arrays holding equal points contribute the same amount.
        result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
        result = 31 * result + (getRegionName() != null ? getRegionName().hashCode() : 0);
        result = 31 * result + Arrays.hashCode(getRegionsPoints());
        return result;
    }

    @Override
    public String toString() {
        return "RegionsMapFragmentArgs{"
                + "date=" + getDate()
                + ", regionName=" + getRegionName()
                + ", regionsPoints=" + getRegionsPoints()
                + "}";
    }

    /**
     * Starts either from the three required values or from a copy of an existing instance, then
     * lets single values be replaced before build.
     */
    public static class Builder {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(RegionsMapFragmentArgs original) {
            // Copies the original's entries so setters on this builder leave the original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String date, @NonNull String regionName, @NonNull LatLng[] regionsPoints) {
            if (date == null) {
                throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("date", date);
            if (regionName == null) {
                throw new IllegalArgumentException("Argument \"regionName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("regionName", regionName);
            if (regionsPoints == null) {
                throw new IllegalArgumentException("Argument \"regionsPoints\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("regionsPoints", regionsPoints);
        }

        @NonNull
        public RegionsMapFragmentArgs build() {
            // The new instance copies this map, so setters called after build affect only later
            // builds.
            RegionsMapFragmentArgs result = new RegionsMapFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setDate(@NonNull String date) {
            // The setters apply the same non-null rule as the constructor, so values set through
            // the builder are never null.
            if (date == null) {
                throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("date", date);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setRegionName(@NonNull String regionName) {
            if (regionName == null) {
                throw new IllegalArgumentException("Argument \"regionName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("regionName", regionName);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setRegionsPoints(@NonNull LatLng[] regionsPoints) {
            if (regionsPoints == null) {
                throw new IllegalArgumentException("Argument \"regionsPoints\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("regionsPoints", regionsPoints);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getDate() {
            return (String) arguments.get("date");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getRegionName() {
            return (String) arguments.get("regionName");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public LatLng[] getRegionsPoints() {
            return (LatLng[]) arguments.get("regionsPoints");
        }
    }
}
