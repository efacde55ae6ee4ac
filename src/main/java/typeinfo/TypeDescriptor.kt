package typeinfo

import com.google.gson.reflect.TypeToken

/** The type Gson reads a value as. */
class TypeDescriptor<T>(type: Class<T>) {
    val token: TypeToken<T> = TypeToken.get(type)
}
