/*
 * Supplies a value on demand, with the work chosen by the mode fixed at construction. Modes 0, 1
 * and 2 return the arguments Bundle of the target fragment and fail when it has none. Any other
 * mode groups the key infos of a Compose Pending target into a map keyed by key, or by key plus
 * object key. The target's type must match the mode, or invoke fails with a ClassCastException.
 */
package app.detail;

import android.os.Bundle;

import androidx.collection.MutableObjectList;
import androidx.collection.MutableScatterMap;
import androidx.collection.ObjectListKt;
import androidx.compose.runtime.JoinedKey;
import androidx.compose.runtime.KeyInfo;
import androidx.compose.runtime.Pending;
import androidx.fragment.app.Fragment;

import com.obverex.photoeditor.apps.ui.fragments.guide.detail.ExpansionPanelGuideFragment;
import com.obverex.photoeditor.apps.ui.fragments.guide.detail.IconicPhotoDetailFragment;
import com.obverex.photoeditor.apps.ui.fragments.guide.detail.PagerGuideFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ArgumentsSupplier implements Function0 {

    public final int mode;

    public final Object target;

    public ArgumentsSupplier(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                Fragment fragment = (ExpansionPanelGuideFragment) target;
                Bundle arguments = fragment.getArguments();
                // A fragment created without arguments makes this supplier fail at once, so no
                // caller is handed a null Bundle.
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            case 1:
                Fragment fragment2 = (IconicPhotoDetailFragment) target;
                Bundle arguments2 = fragment2.getArguments();
                if (arguments2 != null) {
                    return arguments2;
                }
                throw new IllegalStateException("Fragment " + fragment2 + " has null arguments");
            case 2:
                Fragment fragment3 = (PagerGuideFragment) target;
                Bundle arguments3 = fragment3.getArguments();
                if (arguments3 != null) {
                    return arguments3;
                }
                throw new IllegalStateException("Fragment " + fragment3 + " has null arguments");
            default:
                // Groups the pending key infos by their joined key.
                ArrayList keyInfos = ((Pending) target).keyInfos;
                int size = keyInfos.size();
                // The initial capacity is the number of key infos, which is the most distinct keys
                // there can be.
                MutableScatterMap map = new MutableScatterMap(size);
                int size2 = keyInfos.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    KeyInfo keyInfo = (KeyInfo) keyInfos.get(i2);
                    Object value = keyInfo;
                    Object objectKey = keyInfo.objectKey;
                    int key = keyInfo.key;
                    // Infos with an object key are keyed by the pair and the others by the boxed
                    // int, so key 5 with object key x and key 5 with none land in separate
                    // entries.
                    Object joinedKey = objectKey != null ? new JoinedKey(key, keyInfo.objectKey) : Integer.valueOf(key);
                    int index = map.findInsertIndex(joinedKey);
                    // findInsertIndex returns the slot of an existing key, or the bitwise
                    // complement of a free slot, so a negative index means the key is new.
                    boolean inserted = index < 0;
                    Object previous = inserted ? null : map.values[index];
                    if (previous != null) {
                        if (previous instanceof MutableObjectList) {
                            MutableObjectList list = (MutableObjectList) previous;
                            list.add(value);
                            value = list;
                        } else {
                            Object[] emptyArray = ObjectListKt.EmptyArray;
                            MutableObjectList list2 = new MutableObjectList(2);
                            list2.add(previous);
                            list2.add(value);
                            value = list2;
                        }
                    }
                    if (inserted) {
                        int insertIndex = ~index;
                        map.keys[insertIndex] = joinedKey;
                        map.values[insertIndex] = value;
                    } else {
                        map.values[index] = value;
                    }
                }
                return new multimap.KeyMultiMap(map);
        }
    }
}
