/*
 * Static helpers that build three view models by passing each dependency straight to the
 * constructor. Nothing is cached, so every call returns a new instance.
 */
package app.auth.sms;

import app.auth.AuthRepository;

import app.scooter.ride.VehicleRepository;

import androidx.lifecycle.SavedStateHandle;

import app.startup3.LocalizationRepository;
import app.startup3.SettingsRepository;

import app.preferences.AppPreferencesRepository;

import app.rental.RentDataSource;

import app.velnolia.VelnoLiaViewModel;

import app.analytics.Analytics;

import promo.PromoCodeViewModel;

import app.location.LocationObserver;

import app.cydezo.FileStorageViewModel;

import app.coroutines.CoroutineUtils;

import dagger.internal.Factory;

public abstract class PresenterFactories implements Factory {
    /**
     * Argument order must match the VelnoLiaViewModel constructor exactly, because the
     * values are passed by position.
     */
    public static VelnoLiaViewModel newVelnoLiaViewModel(SavedStateHandle savedStateHandle, LocalizationRepository localizationRepository, SettingsRepository settingsRepository, AppPreferencesRepository appPreferencesRepository, RentDataSource rentDataSource, CoroutineUtils coroutineUtils) {
        return new VelnoLiaViewModel(savedStateHandle, localizationRepository, settingsRepository, appPreferencesRepository, rentDataSource, coroutineUtils);
    }

    /**
     * The same positional rule applies: the four values go to PromoCodeViewModel in the order its
     * constructor declares them.
     */
    public static PromoCodeViewModel newPromoCodeViewModel(SavedStateHandle savedStateHandle, Analytics analytics, CoroutineUtils coroutineUtils, AuthRepository authRepository) {
        return new PromoCodeViewModel(savedStateHandle, analytics, coroutineUtils, authRepository);
    }

    /**
     * The order here differs from the other helpers: coroutineUtils comes fourth, after
     * locationObserver, and analytics comes last.
     */
    public static FileStorageViewModel newFileStorageViewModel(SavedStateHandle savedStateHandle, SettingsRepository settingsRepository, LocationObserver locationObserver, CoroutineUtils coroutineUtils, VehicleRepository vehicleRepository, Analytics analytics) {
        return new FileStorageViewModel(savedStateHandle, settingsRepository, locationObserver, coroutineUtils, vehicleRepository, analytics);
    }
}
