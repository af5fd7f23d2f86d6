package lib.self.bean;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import lib.hd.bean.city.GpsCity;
import lib.hd.bean.city.GpsCity.TGpsCity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, sdk = 35)
public class EnumsValueTest {

    /**
     * A city bean put into an Intent comes back, after the Intent is written to a Parcel and read
     * again (as between processes), as a copy with the same values.
     */
    @Test
    public void travelsThroughIntent() {
        GpsCity city = new GpsCity();
        city.save(TGpsCity.zone_id, "110100");
        city.save(TGpsCity.zone_name, "北京");
        city.save(TGpsCity.is_used, 1);
        city.save(TGpsCity.longitude, new ArrayList<>(Arrays.asList("116.4", "39.9")));

        Intent intent = new Intent().putExtra("city", city);
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        back.setExtrasClassLoader(GpsCity.class.getClassLoader());

        GpsCity got = (GpsCity) back.getSerializableExtra("city");
        assertNotSame(city, got);
        assertEquals("110100", got.getString(TGpsCity.zone_id));
        assertEquals("北京", got.getString(TGpsCity.zone_name));
        assertEquals(110100, got.getInt(TGpsCity.zone_id));
        assertTrue(got.getBoolean(TGpsCity.is_used));
        ArrayList<String> lonLat = got.getSerializable(TGpsCity.longitude);
        assertEquals(Arrays.asList("116.4", "39.9"), lonLat);
    }

    /**
     * Values arrive from JSON as text or numbers; getters convert them and fall back to the
     * default when a value is missing or not a number.
     */
    @Test
    public void convertsAndDefaults() {
        GpsCity city = new GpsCity();
        city.save(TGpsCity.zone_id, "12.5");
        city.save(TGpsCity.is_used, "false");
        city.save(TGpsCity.CN, "abc");

        assertEquals(12, city.getInt(TGpsCity.zone_id));
        assertEquals(12.5, city.getDouble(TGpsCity.zone_id), 0);
        assertFalse(city.getBoolean(TGpsCity.is_used, true));
        assertEquals(7, city.getInt(TGpsCity.CN, 7));
        assertEquals("", city.getString(TGpsCity.EN));
        assertEquals("x", city.getString(TGpsCity.EN, "x"));
        assertEquals(0, city.getLong(TGpsCity.EN));
        assertTrue(city.getBoolean(TGpsCity.EN, true));
    }
}
