/*
 * Parcelable command for the home page. Every factory builds one named "home_page" with an int
 * type: 0 for a labeled command, and 1, 2 or 4 for the others. The private constructor leaves the
 * factories and the Parcel constructor as the only ways to create one. writeToParcel and the
 * Parcel constructor must handle name, type, flag and label in the same order.
 */
package extra.i.shiju.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeCommand implements Parcelable {

    public static HomeCommand createWithLabel(String label) {
        // Only the type-0 command carries a label; the other factories leave it null.
        HomeCommand command = createWithType(0);
        command.setLabel(label);
        return command;
    }

    public static HomeCommand createDefault() {
        return createWithType(1);
    }

    public static HomeCommand createAlternate() {
        return createWithType(2);
    }

    public static HomeCommand createExtended() {
        return createWithType(4);
    }

    public static HomeCommand createWithType( int type) {
        return new HomeCommand("home_page", type);
    }

    private String name;
    private int type;


    /**
     * flag has no accessor here and only travels through the parcel.
     */
    private boolean flag;


    private String label;

    private HomeCommand(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }


    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.type);
        // The boolean is written as one byte, and any nonzero byte reads back as true.
        dest.writeByte(this.flag ? (byte) 1 : (byte) 0);
        dest.writeString(this.label);
    }

    /**
     * Reads must follow writeToParcel's order exactly; otherwise every later value would shift
     * into the wrong field.
     */
    protected HomeCommand(Parcel in) {
        this.name = in.readString();
        this.type = in.readInt();
        this.flag = in.readByte() != 0;
        this.label = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<HomeCommand> CREATOR = new Parcelable.Creator<HomeCommand>() {
        @Override
        public HomeCommand createFromParcel(Parcel source) {
            return new HomeCommand(source);
        }

        @Override
        public HomeCommand[] newArray(int size) {
            return new HomeCommand[size];
        }
    };
}
