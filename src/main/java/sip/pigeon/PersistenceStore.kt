/*
 * Reads and writes the NativePersistence protocol buffer as the DataStore file
 * native_persistence.pb. PersistenceStore.get hands out the Context delegate's store, and the
 * serializer turns bytes into the message and back.
 */
package sip.pigeon

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import be.dalmevex.sip.proto.NativePersistence
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/** The door phone and project names that the call notifications show, one store per process. */
val Context.persistenceDataStore: DataStore<NativePersistence> by dataStore(
    fileName = "native_persistence.pb",
    serializer = NativePersistenceSerializer,
)

object PersistenceStore {
    fun get(context: Context): DataStore<NativePersistence> = context.persistenceDataStore
}

object NativePersistenceSerializer : Serializer<NativePersistence> {
    /**
     * A file that does not exist yet reads as this empty default message.
     */
    override val defaultValue: NativePersistence = NativePersistence.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): NativePersistence {
        try {
            return NativePersistence.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // Rethrowing as CorruptionException is how DataStore recognises bad data; with no
            // corruption handler given, the read then fails with it.
            throw CorruptionException("Cannot read the stored notification info.", e)
        }
    }

    override suspend fun writeTo(t: NativePersistence, output: OutputStream) = t.writeTo(output)
}
