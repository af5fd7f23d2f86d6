/*
 * Declares the key enum that parameterizes EnumsValue for current weather data.
 */
package com.ixtetix.app.bean.business;

import lib.self.bean.EnumsValue;

/**
 * 当前城市天气信息
 */
public class WeatherData extends EnumsValue<WeatherData.TWeatherData> {

    public enum TWeatherData {
        weather_desc, temp, wind, city_name, weather_img, day_night, date, name, tel
    }
}
