// Stand-in for the Firebase Realtime Database client: carries a generic type via an anonymous subclass.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
