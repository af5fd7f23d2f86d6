package lib.hd.activity.city;

import lib.hd.BaseApp;
import lib.hd.bean.Unit;
import lib.hd.bean.city.City;
import lib.hd.bean.city.GpsCity;

/**
 * Where the city screen's starting choices come from: the hot cities of the city-list config and
 * the located (GPS) city.
 */
public class CitySelectionManager {
    private static CitySelectionManager sInstance;

    public static synchronized CitySelectionManager getInstance() {
        if (sInstance == null) {
            sInstance = new CitySelectionManager();
        }
        return sInstance;
    }

    /**
     * Ids and names of the hot cities as two comma lists (Unit id / val).
     */
    public Unit getHotCityUnit() {
        Unit unit = CitiesConfig.getInstance().getUnitHotCities();
        return unit == null ? new Unit() : unit;
    }

    /**
     * The located city (Beijing until a location is known, see BaseApp.getGpsCity).
     */
    public City getDefaultCity() {
        GpsCity gps = BaseApp.getGpsCity();
        City city = new City();
        city.save(City.TCity.zone_id, gps.getString(GpsCity.TGpsCity.zone_id));
        city.save(City.TCity.zone_name, gps.getString(GpsCity.TGpsCity.zone_name));
        return city;
    }
}
