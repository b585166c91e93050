// Stand-in name: the build's short name for androidx.room.RoomDatabase; maps the generated
// database's short member names onto RoomDatabase's API.
package a1;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KClass;

public abstract class u_2 extends RoomDatabase {
	/** createInvalidationTracker */
	public abstract i_2 e();

	/** createOpenDelegate */
	public abstract F0.g f();

	/** createAutoMigrations */
	public abstract List d(LinkedHashMap autoMigrationSpecs);

	/** getRequiredAutoMigrationSpecClasses */
	public abstract Set k();

	/** getRequiredTypeConverterClasses */
	public abstract LinkedHashMap m();

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		return e();
	}

	@Override
	protected RoomOpenDelegateMarker createOpenDelegate() {
		return f();
	}

	@Override
	public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> specs) {
		return d(new LinkedHashMap<>(specs));
	}

	@Override
	public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
		return k();
	}

	@Override
	protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
		return m();
	}

	@Override
	public void clearAllTables() {
		performClear(false, getInvalidationTracker().getTableNames$room_runtime_release());
	}

	/** internalInitInvalidationTracker, for the open delegate (generated code calls it in onOpen). */
	public final void initTracker(SQLiteConnection connection) {
		internalInitInvalidationTracker(connection);
	}
}
