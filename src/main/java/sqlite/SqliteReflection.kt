package sqlite

import ads.result.DependencyFactory
import java.lang.reflect.Method

/** SQLiteDatabase's hidden getThreadSession(), looked up once by reflection (null if absent). */
object SqliteReflection {
    val getThreadSessionMethod: Lazy<Method?> = lazy { DependencyFactory(4).invoke() as Method? }
}
