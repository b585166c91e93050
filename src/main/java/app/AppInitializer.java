/*
 * Lazy factory for the application's two singletons, chosen by index: 0 builds the preferences
 * wrapper and any other value builds the Room database.
 */
package app;

import android.content.Context;

import androidx.room.Room;

import com.selravo.lineage.database.FPLData;

import kotlin.jvm.functions.Function0;

/** Makes FPLApplication's lazy objects: 0 the preferences, 1 the database. */
public final class AppInitializer implements Function0<Object> {
	public final Context context;
	public final int index;

	public AppInitializer(Context context, int index) {
		this.context = context;
		this.index = index;
	}

	@Override
	public Object invoke() {
		if (index == 0) {
			return new PreferenceAccess(context);
		}
		// Building under FPLData's lock stops two threads from opening the database file at once.
		// Main-thread queries are allowed, so callers may query directly from UI code.
		synchronized (FPLData.sharedLock) {
			FPLData.instance = Room.databaseBuilder(context, FPLData.class, "data.sqlite")
					.addMigrations(FPLData.MIGRATION_1_2, FPLData.MIGRATION_2_3, FPLData.MIGRATION_3_4,
							FPLData.MIGRATION_4_5, FPLData.MIGRATION_5_6)
					.allowMainThreadQueries()
					.build();
			return FPLData.instance;
		}
	}
}
